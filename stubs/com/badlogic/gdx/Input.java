/*
 * Stand-in for the LibGDX engine, written from this game's calls: where the host sends input
 * events.
 */
package com.badlogic.gdx;

public final class Input {
    /** The key codes that the game reads. */
    public static final class Keys {
        public static final int BACK = 4;
        public static final int A = 29;
        public static final int F = 34;
        public static final int H = 36;
        public static final int L = 40;
        public static final int M = 41;
        public static final int S = 47;
        public static final int ESCAPE = 131;
        public static final int F1 = 244;
    }

    /** The processor that receives the host's input events. */
    public InputProcessor processor;

    /** Sets the processor for input events. */
    public void a(InputProcessor processor) {
        this.processor = processor;
    }

    /** Keeps the BACK key for the game. The desktop host has no system BACK key, so every key already reaches the game. */
    public void a() {
    }
}
