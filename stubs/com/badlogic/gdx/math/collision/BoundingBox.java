/*
 * Stand-in for the LibGDX engine, written from this game's calls: an axis-aligned box, min a, max
 * b and centre c.
 */
package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

public class BoundingBox {
    public final Vector3 a = new Vector3();
    public final Vector3 b = new Vector3();
    public final Vector3 c = new Vector3();

    public BoundingBox() {
    }

    public BoundingBox(Vector3 min, Vector3 max) {
        a(min, max);
    }

    /** Spans the box between two opposite corners, in either order. */
    public BoundingBox a(Vector3 corner, Vector3 opposite) {
        a.a = Math.min(corner.a, opposite.a);
        a.b = Math.min(corner.b, opposite.b);
        a.c = Math.min(corner.c, opposite.c);
        b.a = Math.max(corner.a, opposite.a);
        b.b = Math.max(corner.b, opposite.b);
        b.c = Math.max(corner.c, opposite.c);
        c.a = (a.a + b.a) / 2f;
        c.b = (a.b + b.b) / 2f;
        c.c = (a.c + b.c) / 2f;
        return this;
    }
}
