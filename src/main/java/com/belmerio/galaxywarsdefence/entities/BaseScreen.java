package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.Screen;

/**
 * A screen of the game. Show, render and resume call onShow, render and onResume; hide does
 * nothing.
 */
public abstract class BaseScreen implements Screen {
    protected com.badlogic.gdx.Game game;

    public BaseScreen(com.badlogic.gdx.Game game) {
        this.game = game;
    }

    public void onShow() {
    }

    public void render(float delta) {
    }

    public void onResume() {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(float delta) {
        render(delta);
    }

    @Override
    public void b() {
        onShow();
    }

    @Override
    public void resume() {
        onResume();
    }
}
