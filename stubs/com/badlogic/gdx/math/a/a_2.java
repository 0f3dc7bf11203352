/* Stand-in for the LibGDX engine, written from this game's calls: the short name of BoundingBox. */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

public class a_2 extends BoundingBox {
    public a_2() {
    }

    public a_2(Vector3 min, Vector3 max) {
        super(min, max);
    }
}
