/*
 * Stand-in for the LibGDX engine, written from this game's calls: a 4 by 4 matrix, column by
 * column.
 */
package com.badlogic.gdx.math;

import java.util.Arrays;

public final class Matrix4 {
    public final float[] val = new float[16];

    /** An orthographic projection of a width by height view with its origin at the bottom left. */
    public Matrix4 a(float width, float height) {
        Arrays.fill(val, 0f);
        val[0] = 2f / width;
        val[5] = 2f / height;
        val[10] = -2f;
        val[12] = -1f;
        val[13] = -1f;
        val[14] = -1f;
        val[15] = 1f;
        return this;
    }

    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, val.length);
        return this;
    }
}
