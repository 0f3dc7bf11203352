/*
 * Each frame runs the Turret update first. While renderer.level has not reached targetMode it
 * keeps held set; once it has, or no mode is set, it clears held, recounts units in the three
 * GameWorld lists and picks the next targetMode from those counts and the charge. It moves forward
 * and turns every frame.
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
 * A turret that picks its mode from how many units of each type it has and how many enemy
 * units target its team.
 */
public final class Cannon extends Turret {
  float frameDelta;

  int mode = 0;
  float strength = 0;
  float spin = 0;
  float sweep = 0;
  int shotCount = 0;


  /**
   * -1 means nothing chosen; 0 to 3 are compared with renderer.level, which Turret.a sets from the
   * held charge.
   */
  int targetMode = -1;
  int enemyLaserHits = 0;
  int enemyMissileHits = 0;
  int enemyDroneHits = 0;

  int ownLasers = 0;
  int ownMissiles = 0;
  int ownDrones = 0;

  // CONSTRUCTORS
  public Cannon(final int teamId, final Vector2 position, final Vector2 heading) {
    super(teamId, position, heading);
  }

  // Turret

  @Override
  public final void a(final Batch batch) {
    frameDelta = Math.min(0.06f, Gdx.graphics.e());
    super.a(batch);

    spin += 30f * frameDelta;
    // held stays true until renderer.level matches. On the frame it does, held drops here and the
    // following super.a call releases the hold.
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


      // Each loop counts own units of one type and enemy units whose controller target is on this
      // team.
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

      if(charge < 80f){
      // not enough charge yet, so nothing is selected
      targetMode = -1;
      }
      else if (ownLasers >= 4 && enemyMissileHits <= 2 || enemyLaserHits >= 11 || enemyDroneHits >= 4
          || ownLasers >= 20) {
        // The outer test groups as (ownLasers >= 4 && enemyMissileHits <= 2) or any other count at
        // its limit, since && binds tighter than ||. Example: ownLasers 5, enemyMissileHits 1,
        // enemyDroneHits 0, enemyLaserHits 2 and ownMissiles 3 pass it, miss the first inner test
        // and get mode 1. If no inner test matches, targetMode keeps the -1 from the reset.
        if (enemyDroneHits > 1 && ownMissiles <= 0 && enemyLaserHits < 11) {
          targetMode = 1;
        } else if (enemyLaserHits < 5 && ownMissiles < 5) {
          targetMode = 1;
        } else if (enemyLaserHits >= 5 && ownDrones < 3) {
          targetMode = 2;
        } else if (ownDrones <= 0) {
          targetMode = 2;
        } else if (ownLasers < 10) {
          targetMode = 0;
        } else if (ownMissiles > 4 && ownDrones > 0 && ownLasers >= 10) {
          targetMode = 3;
        }
      } else {
        targetMode = 0;
      }
    }

    moveForward();
    rotate(1f);
  }

}
