package com.belmerio.galaxywarsdefence.screen;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

/**
 * The start button of a match set up with the slots. Each draw fills it a little more, over about
 * 2 seconds, and once it is full it is active, which starts the match.
 */
public final class FadeButton {
    public boolean active = false;

    private float fill = 0f;
    private Sprite sprite = new Sprite();

    public FadeButton(Vector2 position) {
        sprite.a(Assets.getInstance().startButton);
        sprite.b(position.d, position.e);
    }

    public void draw(Batch batch) {
        fill = Math.min(fill + Math.min(0.06f, Gdx.graphics.e()) / 2f, 1f);
        sprite.b(1f, 1f, 1f, fill);
        sprite.a(batch);
        if (fill >= 1f)
            active = true;
    }

    public void reset() {
        fill = 0f;
        active = false;
    }
}
