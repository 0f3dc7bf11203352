/*
 * Stand-in for the LibGDX engine, written from this game's calls: the GPU, which draws nothing
 * here.
 */
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_CULL_FACE = 0x0B44;
    public static final int GL_DEPTH_TEST = 0x0B71;

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }

    public void glDisable(int capability) {
    }
}
