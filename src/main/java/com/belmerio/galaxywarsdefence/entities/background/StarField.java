/*
 * Keeps a fixed pool of eight Star sprites and draws them over a background sprite. Each render
 * first draws the canvas through one SpriteBatch, then each active star through a second one.
 * Finished stars are re-randomised in place rather than replaced, so the pool never grows.
 */
package com.belmerio.galaxywarsdefence.entities.background;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public final class StarField {
    Array<Star> stars = new Array<Star>();

    float timer = 0;
    SpriteBatch starBuffer;

    Vector3 cameraOffset = new Vector3();
    Sprite canvas;
    SpriteBatch glowBuffer;

    public StarField() {
        spawnStars();

        starBuffer = new SpriteBatch();
        starBuffer.h.a(800, 480);

        canvas = Assets.getInstance().background;

        glowBuffer = new SpriteBatch();
        glowBuffer.h.a(128, 96);
    }

    private void spawnStars() {
        // Index i runs from 0 to 7, so each of the eight star textures is used once.
        for (int i = 0; i < 8; i++) {
            stars.a(new Star(new Vector2(MathUtils.a(-100, 800), MathUtils.a(-200, 400)), i));
        }
    }

    public final void render() {
        glowBuffer.a();
        // The canvas is drawn first so the stars are layered over it.
        canvas.a(glowBuffer);
        glowBuffer.c();

        starBuffer.a();

        // A star reset on this frame is not drawn until the next render.
        for (Star star : stars) {
            if (star.active) {
                star.a(starBuffer);
            } else {
                // Reuse the finished star
                star.speed = 0.2f;
                star.lifetime = MathUtils.a(8, 12);
                star.fadeInTime = 2;
                star.direction = MathUtils.b() < 0.5f ? 1 : -1;
                star.scale = MathUtils.b() * 0.75f + 0.2f;
                star.brightness = MathUtils.b() + 0.5f;
                star.maxAlpha = MathUtils.b() * 0.1f + 0.1f;
                star.active = true;
                star.age = 0;
                // A fresh vector replaces the old one, which the finished star had been moving in
                // place.
                star.position = new Vector2(MathUtils.a(-100, 800), MathUtils.a(-100, 400));
                // Flipping toggles, so flip only when the texture (flipped while u exceeds u2) faces
                // the other way.
                if ((star.direction == -1) != (star.M > star.O)) {
                    star.a(true, false);
                }
                star.b(star.position.d, star.position.e);
                // Texture, flip state, position, direction and scale are all set again here
                // because the constructor, which first applied them, does not run on reuse.
                star.d(star.direction);
                star.e(star.scale, star.scale);
            }
        }

        starBuffer.c();
    }
}
