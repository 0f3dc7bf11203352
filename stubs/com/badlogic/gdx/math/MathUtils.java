/*
 * Stand-in for the LibGDX engine, written from this game's calls: random numbers and trigonometry.
 */
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    public static final float PI = 3.1415927f;

    private static final Random random = new Random();

    /** A random int from start to end, both included. */
    public static int a(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** A random float from start up to end. */
    public static float a(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** A random float from 0 up to 1. */
    public static float b() {
        return random.nextFloat();
    }

    /** Sine. */
    public static float a(float radians) {
        return (float) Math.sin(radians);
    }

    /** Cosine. */
    public static float b(float radians) {
        return (float) Math.cos(radians);
    }
}
