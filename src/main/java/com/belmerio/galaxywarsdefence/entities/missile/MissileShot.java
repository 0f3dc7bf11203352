/*
 * Builds a missile shot with speed 150 and maxRange 300, giving it a fresh velocity vector built
 * from direction and speed, and the missileShot sprite.
 */
package com.belmerio.galaxywarsdefence.entities.missile;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.Projectile;
import com.badlogic.gdx.math.Vector2;

/** A shot fired by a {@link Missile}. */
public final class MissileShot extends Projectile {
  // CONSTRUCTORS

  public MissileShot(final int teamId, final Vector2 origin, final Vector2 direction) {
    super(teamId, origin, direction);
    this.speed = 150f;
    velocity = new Vector2().a(direction).a(speed);
    maxRange = 300f;
    a(Assets.getInstance().missileShot);
    d(f() / 2, g() / 2);
  }

}
