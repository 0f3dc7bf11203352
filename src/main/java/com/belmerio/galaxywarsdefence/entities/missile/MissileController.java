/*
 * Holds the per-missile state that Missile.a reads and writes each frame: target, state 0 to 3,
 * turn direction, fire timer and burst counters.
 */
package com.belmerio.galaxywarsdefence.entities.missile;

import com.belmerio.galaxywarsdefence.entities.Ship;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class MissileController {
  // FIELDS
  Missile owner;
  public Ship target;

  float fireDelay;
  float dt;
  float range;
  float shotsLeft;
  float burstSize;
  float fireTimer;

  int turnDirection;
  int state;

  Vector2 toTarget;


  // CONSTRUCTORS

  public MissileController(final Missile owner) {
    range = 210f;
    fireDelay = 0.6f;
    burstSize = 4;
    fireTimer = 0;
    shotsLeft = burstSize;
    turnDirection = 1;

    state = 0;

    toTarget = new Vector2();

    this.owner = owner;
  }

  /**
   * Sets turnDirection to 1 when MathUtils.b() is under 0.5, otherwise to -1.
   */
  public final void pickDirection() {
    if (MathUtils.b() < 0.5) {
      turnDirection = 1;
    } else {
      turnDirection = -1;
    }
  }
}
