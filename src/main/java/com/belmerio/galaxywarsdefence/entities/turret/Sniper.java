/*
 * After the Turret update, keeps held set until renderer.level reaches targetMode, then clears
 * held, recounts units in the three GameWorld lists and picks a new targetMode. Below 80 charge
 * nothing is picked; otherwise the first own unit type under its quota wins (5 lasers, 4 missiles,
 * 3 drones), with 3 once all quotas are met. It moves forward and turns every frame.
 */
package com.belmerio.galaxywarsdefence.entities.turret;

import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.missile.Missile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

/**
 * A turret that picks the mode of the first unit type it has too few of.
 */
public final class Sniper extends Turret {
  float frameDelta;

  int mode = 0;
  float strength = 0;
  float spin = 0;
  float sweep = 0;
  int shotCount = 0;


    int targetMode = -1;
    int enemyLaserHits = 0;
    int enemyMissileHits = 0;
    int enemyDroneHits = 0;

    int ownLasers = 0;
    int ownMissiles = 0;
    int ownDrones = 0;

  // CONSTRUCTORS
  public Sniper(final int teamId, final Vector2 position, final Vector2 heading) {
    super(teamId, position, heading);
  }

  // Turret

  @Override
  public final void a(final Batch batch) {
    frameDelta = Math.min(0.06f, Gdx.graphics.e());
    super.a(batch);

    spin += 30f * frameDelta;
    // Firing continues until renderer.level equals targetMode, which is 0 to 3 here and 3 only for
    // a hold above upgradeCost.
    if (renderer.level != targetMode && targetMode >= 0) {
      held = true;
    } else {
      // reset targetting variables
      held = false;
      targetMode = -1;
      enemyLaserHits = 0;
      enemyMissileHits = 0;
      enemyDroneHits = 0;

      ownLasers = 0;
      ownMissiles = 0;
      ownDrones = 0;

      spin = 0;
      strength = 0;


      // Counts own units per type and enemy units whose controller target is on this team.
      for (final Ship tower : GameWorld.getInstance().laserTowers) {
        if (tower.teamId != teamId) {
          if (((LaserTower) tower).controller.target != null
              && ((LaserTower) tower).controller.target.teamId == teamId) {
            ++enemyLaserHits;
          }
        } else {
          ++ownLasers;
        }
      }
      for (final Ship tower : GameWorld.getInstance().missiles) {
        if (tower.teamId != teamId) {
          if (((Missile) tower).controller.target != null
              && ((Missile) tower).controller.target.teamId == teamId) {
            ++enemyMissileHits;
          }
        } else {
          ++ownMissiles;
        }
      }

      for (final Ship tower : GameWorld.getInstance().drones) {
        if (tower.teamId != teamId) {
          if (((Drone) tower).controller.target != null
              && ((Drone) tower).controller.target.teamId == teamId) {
            ++enemyDroneHits;
          }
        } else {
          ++ownDrones;
        }
      }

      // Example: charge 120 with 6 lasers, 2 missiles and 0 drones picks 1. Lasers meet their
      // quota and missiles are the first short type, so the drone shortfall waits for a later
      // recount.
      if(charge < 80f){
        // not enough charge yet, so nothing is selected
        targetMode = -1;
      }
      else if (ownLasers < 5) {

          targetMode = 0;

      } else if (ownMissiles < 4) {

          targetMode = 1;

      }  else if (ownDrones < 3) {

          targetMode = 2;

      } else {

          targetMode = 3;

      }
    }

    // moveForward and rotate(1f) run whether or not a hold is in progress.
    moveForward();
    rotate(1f);
  }

}
