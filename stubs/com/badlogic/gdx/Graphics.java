/*
 * Stand-in for the LibGDX engine, written from this game's calls: the display, 800 by 480, and the
 * frame's time.
 */
package com.badlogic.gdx;

public final class Graphics {
    /** Seconds since the last frame, set by the host. */
    public float deltaTime;

    /** Screen width in pixels. */
    public int a() {
        return 800;
    }

    /** Screen height in pixels. */
    public int b() {
        return 480;
    }

    /** Seconds since the last frame. */
    public float e() {
        return deltaTime;
    }
}
