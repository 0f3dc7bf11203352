/* Stand-in for the LibGDX engine, written from this game's calls: one screen of the game. */
package com.badlogic.gdx;

public interface Screen {
    /** Hide. */
    void a();

    /** Render one frame. */
    void a(float delta);

    /** Show. */
    void b();

    /** Resume, after the application was paused. */
    default void resume() {
    }
}
