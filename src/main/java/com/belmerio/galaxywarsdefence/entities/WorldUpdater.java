package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/** Hits of projectiles on ships. */
public final class WorldUpdater {
    public static Ship currentShip;
    public static Ship currentTarget;

    /**
     * A live projectile whose position lies inside the corners of a live target of another team
     * deals its damage to the target and dies.
     */
    public static void collide(Ship projectile, Ship target) {
        if (projectile.alive && target.alive && projectile.teamId != target.teamId
                && isInside(projectile.position, target.corners)) {
            target.takeDamage(((Projectile) projectile).damage);
            projectile.alive = false;
        }
    }

    /** Inside a convex outline when the point lies strictly on the same side of every edge. */
    private static boolean isInside(Vector2 point, Array<Vector2> corners) {
        int side = 0;
        for (int i = 0; i < corners.size; i++) {
            Vector2 from = corners.a(i);
            Vector2 to = corners.a((i + 1) % corners.size);
            side += Math.signum((to.d - from.d) * (point.e - from.e) - (to.e - from.e) * (point.d - from.d));
        }
        return Math.abs(side) == corners.size;
    }
}
