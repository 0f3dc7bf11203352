/* Stand-in for the LibGDX engine, written from this game's calls: the short name of Vector3. */
package com.badlogic.gdx.math;

public class h extends Vector3 {
    public h() {
    }

    public h(float x, float y, float z) {
        super(x, y, z);
    }
}
