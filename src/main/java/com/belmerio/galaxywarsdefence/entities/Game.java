package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The game: its start-up makes the camera and the stored settings, loads the assets and shows the
 * splash screen.
 */
public final class Game extends com.badlogic.gdx.Game {
    public static com.badlogic.gdx.Preferences prefs;
    public static Preferences preferences;

    public OrthographicCamera camera;

    @Override
    public void create() {
        camera = new OrthographicCamera(800, 480);
        prefs = Gdx.app.getPreferences("com.belmerio.galaxywarsdefence");
        preferences = new Preferences();
        Assets.getInstance().load();
        a(new SplashScreen(this));
    }
}
