/*
 * After the Turret update, held stays set until renderer.level reaches targetMode. Then held is
 * cleared, units in the three GameWorld lists are recounted and a new targetMode is chosen. The
 * turret moves forward and turns every frame.
 */
package com.belmerio.galaxywarsdefence.entities.turret;

import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.missile.Missile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * A turret that picks mode 0 once it has enough of each unit type, and a random mode otherwise.
 */
public final class Hunter extends Turret {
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
  public Hunter(final int teamId, final Vector2 position, final Vector2 heading) {
    super(teamId, position, heading);
  }

  // Turret

  @Override
  public final void a(final Batch batch) {
    frameDelta = Math.min(0.06f, Gdx.graphics.e());
    super.a(batch);

    spin += 30f * frameDelta;
    // When targetMode is below 0 this branch is skipped, so the recount runs again next frame.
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


      // Counts own units per type, plus enemy units whose controller target is on this team.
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

      // Mode 0 needs more than 4 lasers, more than 3 missiles and more than 2 drones of its own,
      // for example 5, 4 and 3. Any shortfall takes the value of MathUtils.a(-1, 2) instead, and a
      // negative value leads to another recount next frame. No charge test comes first here.
      if (ownLasers > 4 && ownMissiles > 3 && ownDrones > 2) {
        targetMode = 0;
      } else {
        targetMode = MathUtils.a(-1, 2);
      }
    }

    moveForward();
    rotate(1f);
  }


  }
