/*
 * A background star sprite with its own drift speed, direction, scale, brightness, peak alpha and
 * lifetime. Each draw first renders it, then ages it by half the capped delta, moves it sideways
 * and sets an alpha that rises over fadeInTime and falls over the last fadeInTime of its lifetime.
 * Past its lifetime it marks itself inactive so StarField can reset and reuse it.
 */
package com.belmerio.galaxywarsdefence.entities.background;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class Star extends Sprite {
    float delta;
    float speed = 0.2f;
    float lifetime = MathUtils.a(8, 12);
    float fadeInTime = 2;
    float direction = MathUtils.b() < 0.5f ? 1 : -1;
    float scale = MathUtils.b() * 0.75f + 0.2f;
    float brightness = MathUtils.b() + 0.5f; // [0.5f, 1.5f]
    float maxAlpha = MathUtils.b() * 0.1f + 0.1f; // [0.1f, 0.2f]
    Vector2 position = new Vector2();

    public boolean active = true;

    float age = 0;


    public Star(Vector2 position, int index) {
        // Keeps the caller's vector itself, so drifting the star changes that Vector2 as well.
        this.position = position;

        b(position.d, position.e);
        d(direction);
        e(scale, scale);

        // The index picks one of eight star textures.
        switch (index) {
            case 0: {
                a(Assets.getInstance().star0);
                break;
            }
            case 1: {
                a(Assets.getInstance().star1);
                break;
            }
            case 2: {
                a(Assets.getInstance().star2);
                break;
            }
            case 3: {
                a(Assets.getInstance().star3);
                break;
            }
            case 4: {
                a(Assets.getInstance().star4);
                break;
            }
            case 5: {
                a(Assets.getInstance().star5);
                break;
            }
            case 6: {
                a(Assets.getInstance().star6);
                break;
            }
            default: {
                // Any index outside 0 to 6, including a negative one, falls through to star7.
                a(Assets.getInstance().star7);
            }
        }

        if (direction == -1) {
            this.a(true, false);
        }
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // Drawing happens before the update, so each frame shows the position and alpha from the
        // previous frame.
        super.a(batch);

        delta = Math.min(0.06f, Gdx.graphics.e());

        // Age grows at half the rate of delta, so a lifetime of 10 lasts 20 units of delta.
        age += delta / 2;

        // Example: speed 0.2, brightness 1 and delta 0.016 give 1.2 * 0.016 * 5 = 0.096 per frame,
        // with the sign taken from direction.
        position.c((speed + brightness) * delta * 5 * direction, 0);

        b(position.d, position.e);

        if (age < fadeInTime) {
            // At age 1 with fadeInTime 2 and maxAlpha 0.2, alpha is 0.1; it reaches maxAlpha at
            // age 2.
            super.b(1, 1, 1, Math.min(age / fadeInTime * maxAlpha, maxAlpha));
        } else {
            // With lifetime 10 and fadeInTime 2, the bracket is capped at 1 until age 8, is 0.5 at
            // age 9 and reaches 0 at age 10.
            b(1, 1, 1, Math.min(1 - ((age - lifetime + fadeInTime) / fadeInTime), 1) * maxAlpha);
        }

        // A strict greater-than comparison, so the star still renders at exactly its lifetime.
        if (age > lifetime) {
            active = false;
        }
    }
}
