/*
 * Runs one missile per frame through a four-state loop stored in its MissileController: chase the
 * target (0), spin (1), fire a burst of MissileShots while spinning slowly the other way (2), then
 * flee (3). Retargeting, movement and shot spawning all happen before the inherited Ship.a runs.
 */
package com.belmerio.galaxywarsdefence.entities.missile;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.TargetFinder;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/** A ship that closes in on its target, spins and fires bursts of {@link MissileShot}s. */
public final class Missile extends Ship {
  // FIELDS
  public MissileController controller;

  // CONSTRUCTORS

  public Missile(final int teamId, final Vector2 position, final Vector2 heading) {
    super(teamId, position, heading);
    controller = new MissileController(this);
    turnRate = 45f;
    speed = 45f;
    health = 440f;
    switch (teamId) {
      case 1:
        a(Assets.getInstance().missile1);
        break;
      case 2:
        a(Assets.getInstance().missile2);
        break;
      case 3:
        a(Assets.getInstance().missile3);
        break;
      default:
        a(Assets.getInstance().missile4);
        break;
    }
    d(f() / 2, g() / 2);
  }

  // Ship

  @Override
  public final void a(final Batch batch) {
    final MissileController ai = controller;
    // Capped at 0.06, so one long frame counts fireTimer down by at most 0.06.
    ai.dt = Math.min(0.06f, Gdx.graphics.e());

    // select a target
    if (ai.target == null || !ai.target.alive || MathUtils.b() < 0.005f) {
      final Ship old = ai.target;
      ai.target = TargetFinder.findTarget(ai.owner, 2);
      if (ai.target == null) ai.target = TargetFinder.findTarget(ai.owner, 3);
      // A new turn direction is drawn only when the new target is on a different team from the old
      // one.
      if (old != null && ai.target != null && old.teamId != ai.target.teamId) {
        ai.pickDirection();
      }
    }

    if (ai.target != null) {
      final float distance = ai.target.position.e(ai.owner.position);
      ai.toTarget.a(ai.target.position).b(ai.owner.position).b();

      float rangeMultiplier;
      if (ai.target instanceof Drone) {
        rangeMultiplier = 0.6f;
      } else {
        rangeMultiplier = 1f;
      }

      // The 50-unit gap adds hysteresis. With range 210, a non-drone target starts the spin below
      // 210 but resumes the chase only above 260; for a drone these are 126 and 156. This runs
      // before the switch, so it resets any state, fleeing included.
      if (distance > (ai.range + 50) * rangeMultiplier) {
        ai.state = 0;
      }
      if (ai.state == 0) {
        // CHASE target
        ai.owner.moveTo(ai.target.position);
        if (distance < rangeMultiplier * ai.range) {
          // start spinning
          ai.pickDirection();
          ai.state = 1;
        }
      } else if (ai.state == 1) {
        // SPIN until the heading is turned far enough from the target
        ai.owner.rotate(-ai.turnDirection);
        ai.owner.moveScaled(rangeMultiplier * 0.75f);
        if (ai.toTarget.d(ai.owner.heading) < 0.5f) {
          ai.state = 2;
        }
      } else if (ai.state == 2) {
        // FIRE a burst of shots while continuing to spin slowly
        ai.owner.rotate(ai.turnDirection * 0.05f);
        ai.owner.moveScaled(rangeMultiplier * 0.75f);

        ai.fireTimer -= ai.dt;
        // fireTimer starts at 0, so the first shot leaves on the first state-2 frame.
        if (ai.fireTimer <= 0) {
          // shots leave sideways, on the side the missile is turning to
          final Missile shooter = ai.owner;
          final int direction = ai.turnDirection;
          final Vector2 shotDirection = new Vector2().a(shooter.heading).b(direction * 90);
          GameWorld.getInstance().projectiles.a(new MissileShot(shooter.teamId, shooter.position, shotDirection));
          ai.fireTimer = ai.fireDelay;
          --ai.shotsLeft;
          // After burstSize shots the counter refills for the next burst, and the missile flees
          // until the gap check above sends it back to chase.
          if (ai.shotsLeft == 0) {
            ai.shotsLeft = ai.burstSize;
            ai.state = 3;
          }
        }
      } else if (ai.state == 3) {
        //run away.
        ai.owner.flee(ai.target.position);
      }
    }
    super.a(batch);
  }

}
