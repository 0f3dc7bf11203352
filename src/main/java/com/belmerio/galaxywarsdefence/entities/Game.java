package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.j;

/**
 * The game: its start-up makes the camera and the stored settings, loads the assets and shows the
 * splash screen.
 */
public final class Game extends com.badlogic.gdx.f {
    public static com.badlogic.gdx.Preferences prefs;
    public static Preferences preferences;

    public j camera;

    @Override
    public void create() {
        camera = new j(800, 480);
        prefs = Gdx.app.getPreferences("com.belmerio.galaxywarsdefence");
        preferences = new Preferences();
        Assets.getInstance().load();
        a(new SplashScreen(this));
    }
}
