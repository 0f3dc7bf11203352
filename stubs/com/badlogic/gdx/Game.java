/*
 * Stand-in for the LibGDX engine, written from this game's calls: the game, which shows one screen
 * at a time.
 */
package com.badlogic.gdx;

public abstract class Game {
    private Screen screen;

    /** Start-up, filled by the game. */
    public abstract void create();

    /** Hides the current screen and shows the new one. */
    public void a(Screen screen) {
        if (this.screen != null) this.screen.a();
        this.screen = screen;
        if (screen != null) screen.b();
    }

    public Screen getScreen() {
        return screen;
    }

    /** Renders the current screen for one frame. */
    public void render() {
        if (screen != null) screen.a(Gdx.graphics.e());
    }

    /** Resumes the current screen. */
    public void resume() {
        if (screen != null) screen.resume();
    }
}
