/*
 * Splash screen that draws the shared logo on a white background each frame. Once total time
 * reaches three seconds, it passes a new MainMenuScreen to game.a.
 */
package com.belmerio.galaxywarsdefence.entities;

import com.belmerio.galaxywarsdefence.screen.MainMenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class SplashScreen implements Screen {
    private Game game;
    private SpriteBatch batch;
    private Sprite logo;

    private float elapsedTime = 0;

    public SplashScreen(Game game) {
        this.game = game;

        batch = new SpriteBatch();

        logo = Assets.getInstance().logo;
        // The logo sprite comes from the shared Assets instance, so sizing it to 1.8 times f() and
        // g() changes that shared sprite.
        logo.a(logo.f() * 1.8f, logo.g() * 1.8f);
        // Subtracting half of the logo's f() and g() from the half values centres it.
        logo.b(
                Gdx.graphics.a() / 2 - logo.f() / 2f,
                Gdx.graphics.b() / 2 - logo.g() / 2f
        );
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(float dt) {
        elapsedTime += dt;

        // The check runs before drawing, so the frame that switches screens still draws the logo.
        if(elapsedTime >= 3f) {
            game.a(new MainMenuScreen(game));
        }

        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.a();
        logo.a(batch);
        batch.c();
    }

    @Override
    public final void b() {

    }
}
