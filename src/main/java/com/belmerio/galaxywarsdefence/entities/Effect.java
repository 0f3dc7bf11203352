package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Blasts and puffs. Each one spawned is drawn fading out over the effect's life, and its place in
 * the list is then reused. A source, when given, is emptied into new puffs on each draw. active
 * marks an effect that is running, such as a dying turret's own.
 */
public final class Effect {
    public boolean active = false;

    final Array<Puff> puffs = new Array<Puff>();
    private final Sprite sprite = new Sprite();
    private final float life;
    private final Array<Vector2> source;

    public Effect(Sprite region, float life, Array<Vector2> source) {
        sprite.a(region);
        this.life = life;
        this.source = source;
    }

    /** Starts a puff at a copy of the place, in the first spent one if there is one. */
    public void spawn(Vector2 place) {
        Puff puff = null;
        for (int i = 0; i < puffs.size && puff == null; i++) {
            if (puffs.a(i).age >= life)
                puff = puffs.a(i);
        }
        if (puff == null) {
            puff = new Puff();
            puffs.a(puff);
        }
        puff.place.a(place);
        puff.age = 0f;
    }

    public void a(Batch batch) {
        if (source != null) {
            for (Vector2 place : source)
                spawn(place);
            source.c();
        }
        float delta = Math.min(0.06f, Gdx.graphics.e());
        for (int i = 0; i < puffs.size; i++) {
            Puff puff = puffs.a(i);
            if (puff.age < life) {
                sprite.b(puff.place.d - sprite.f() / 2f, puff.place.e - sprite.g() / 2f);
                sprite.b(1f, 1f, 1f, 1f - puff.age / life);
                sprite.a(batch);
                puff.age += delta;
            }
        }
    }

    static final class Puff {
        final Vector2 place = new Vector2();
        float age = 0f;
    }
}
