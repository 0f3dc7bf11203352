/* Stand-in for the LibGDX engine, written from this game's calls: the input processor. */
package com.badlogic.gdx;

public interface InputProcessor {
    /** Key down. */
    boolean a(int keycode);

    /** Key up. */
    boolean b(int keycode);

    /** Touch down at screen coordinates, y running down. */
    boolean a(int x, int y, int pointer);

    /** Touch up at screen coordinates, y running down. */
    boolean b(int x, int y, int pointer);
}
