/*
 * Stand-in for the LibGDX engine, written from this game's calls: a colour, red I, green J, blue K
 * and alpha L.
 */
package com.badlogic.gdx.graphics;

public final class Color {
    public float I = 1f;
    public float J = 1f;
    public float K = 1f;
    public float L = 1f;

    /** Sets the four parts, each clamped to 0..1. */
    public Color set(float red, float green, float blue, float alpha) {
        I = clamp(red);
        J = clamp(green);
        K = clamp(blue);
        L = clamp(alpha);
        return this;
    }

    /** The colour packed into one float, as a vertex carries it: alpha, blue, green, red from the high byte down. */
    public float toFloatBits() {
        int bits = ((int) (255 * L) << 24) | ((int) (255 * K) << 16) | ((int) (255 * J) << 8) | (int) (255 * I);
        // The lowest bit of the alpha byte is cleared so the bits never form a NaN.
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
