package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

/**
 * A shot. Each frame its speed drives it forward, and it dies once it is farther than maxRange
 * from where it was launched or has left the world. Ship keeps its place in location.
 */
public class Projectile extends Ship {
    public float launchSpeed = 0f;
    public float damage = 25f;
    public float maxRange = 1000f;

    private final Vector2 launchPoint;

    public Projectile(int teamId, Vector2 position, Vector2 direction) {
        super(teamId, position, direction);
        launchPoint = new Vector2(position);
    }

    @Override
    public void a(Batch batch) {
        moveForward();
        super.a(batch);
        if (location.e(launchPoint) > maxRange || !TargetFinder.isInBounds(location, 0f))
            alive = false;
    }
}
