package com.belmerio.galaxywarsdefence.entities.turret;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

/**
 * A turret without targeting logic; it only moves forward and turns.
 */
public final class Lane extends Turret {
  // CONSTRUCTORS

  public Lane(final int teamId, final Vector2 position, final Vector2 heading) {
    super(teamId, position, heading);
  }

  // Turret

  @Override
  public final void a(final Batch batch) {
    // Movement runs before super.a here; the other turrets move after it.
    moveForward();
    rotate(1f);

    super.a(batch);
  }

}
