/*
 * Stand-in for the LibGDX engine, written from this game's calls: where the host sends input
 * events.
 */
package com.badlogic.gdx;

public final class Input {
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
