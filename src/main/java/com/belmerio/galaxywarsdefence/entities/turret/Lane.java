package com.belmerio.galaxywarsdefence.entities.turret;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.g;

/**
 * A turret without targeting logic; it only moves forward and turns.
 */
public final class Lane extends Turret {
  // CONSTRUCTORS

  public Lane(final int teamId, final g position, final g heading) {
    super(teamId, position, heading);
  }

  // Turret

  @Override
  public final void a(final a_2 batch) {
    // Movement runs before super.a here; the other turrets move after it.
    moveForward();
    rotate(1f);

    super.a(batch);
  }

}
