/* Stand-in for the LibGDX engine, written from this game's calls: a 3D vector, x a, y b and z c. */
package com.badlogic.gdx.math;

public class Vector3 {
    public float a;
    public float b;
    public float c;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
    }
}
