package com.belmerio.galaxywarsdefence.entities.missile;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.Projectile;
import com.badlogic.gdx.math.g;

/** A shot fired by a {@link Missile}. */
public final class MissileShot extends Projectile {
  // CONSTRUCTORS

  public MissileShot(final int teamId, final g origin, final g direction) {
    super(teamId, origin, direction);
    this.speed = 150f;
    // Velocity is derived from direction and speed, so speed must be assigned before this line.
    velocity = new g().a(direction).a(speed);
    maxRange = 300f;
    a(Assets.getInstance().missileShot);
    d(f() / 2, g() / 2);
  }

}
