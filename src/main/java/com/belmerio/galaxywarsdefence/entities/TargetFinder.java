/*
 * Chooses a target for a Ship from GameWorld's lists, picked by an integer type: 0 drones, 1
 * missiles, 2 laser towers, 3 turrets. Candidates must be alive, on another team and inside
 * WorldBounds. findTarget returns the nearest candidate, or for type 3 the turret with the highest
 * health plus level * 500. findRandomTarget picks among candidates within 500 units. Any other
 * type returns null.
 */
package com.belmerio.galaxywarsdefence.entities;

import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.missile.Missile;
import com.belmerio.galaxywarsdefence.entities.turret.Turret;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class TargetFinder {
    public static Ship findTarget(Ship source, int type) {
        if (type == 0) return findNearestEnemy(source, GameWorld.getInstance().drones);
        if (type == 3) {
            Array<Ship> ships = GameWorld.getInstance().turrets;
            float healthThreshold = Float.MIN_VALUE;
            Ship strongestEnemy = null;

            for(int i = 0; i < ships.size; i++) {
                Ship potentialEnemy = ships.a(i);
                // Level weighs heavily: a level 1 turret at 900 health scores 1400 and beats a
                // level 2 turret at 300 health, which scores 1300.
                float adjustedHealth = potentialEnemy.health + ((Turret)potentialEnemy).level * 500f;

                if (potentialEnemy.alive) {
                  if (source.teamId != potentialEnemy.teamId) {
                      if (isInBounds(potentialEnemy.position, 0f)) {
                        // A strict greater-than comparison, so of two equal scores the earlier
                        // turret is kept.
                        if (adjustedHealth > healthThreshold) {
                          healthThreshold = adjustedHealth;
                          strongestEnemy = potentialEnemy;
                      }
                  }
            }
          }
        }
            
            return strongestEnemy;
        }
        if (type == 1) return findNearestEnemy(source, GameWorld.getInstance().missiles);
        if (type == 2) return findNearestEnemy(source, GameWorld.getInstance().laserTowers);
        return null;
    }

    private static Ship findNearestEnemy(Ship source, Array<Ship> ships) {
        Ship nearestEnemy = null;
        float minDist = Float.MAX_VALUE;

        for(int i = 0; i < ships.size; i++) {
            Ship potentialEnemy = ships.a(i);
            // Computed for every entry, including ones rejected below.
            float distance = source.position.e(potentialEnemy.position);

            if (potentialEnemy.alive) {
              if (source.teamId != potentialEnemy.teamId) {
                if (isInBounds(potentialEnemy.position, 0f)) {
                  // A strict less-than comparison, so ties keep the earlier ship.
                  if (distance < minDist) {
                    boolean target = true;

                    // Skip enemies whose current target belongs to another team.
                    if (potentialEnemy instanceof LaserTower) {
                      LaserTower tower = (LaserTower) potentialEnemy;
                      if (tower.controller.target != null) {
                          if(tower.controller.target.teamId != source.teamId)
                            target = false;
                      }
                    }

                    if (potentialEnemy instanceof Missile) {
                      Missile missile = (Missile) potentialEnemy;
                      if (missile.controller.target != null)
                        if(missile.controller.target.teamId != source.teamId)
                          target = false;
                    }

                    if (potentialEnemy instanceof Drone) {
                      Drone drone = (Drone) potentialEnemy;
                      if(drone.controller.target != null)
                        if(drone.controller.target.teamId != source.teamId)
                          target = false;
                    }

                    // minDist only moves for accepted ships, so a closer rejected enemy never
                    // hides a farther valid one.
                    if(target) {
                      nearestEnemy = potentialEnemy;
                      minDist = distance;
                    }
                  }
        }
      }
    }
        }

        return nearestEnemy;
    }

    /**
     * Bounds are inclusive; a positive offset widens the box on all four sides and a negative
     * offset shrinks it.
     */
    public static boolean isInBounds(Vector2 position, float offset) {
        return position.d >= WorldBounds.minX - offset && position.d <= WorldBounds.maxX + offset && position.e >= WorldBounds.minY - offset && position.e <= WorldBounds.maxY + offset;
    }

    public static Ship findRandomTarget(Ship source, int type) {
        if (type == 0) return pickRandomEnemy(source, GameWorld.getInstance().drones);
        if (type == 3) return pickRandomEnemy(source, GameWorld.getInstance().turrets);
        if (type == 1) return pickRandomEnemy(source, GameWorld.getInstance().missiles);
        if (type == 2) return pickRandomEnemy(source, GameWorld.getInstance().laserTowers);
        return null;
    }

    private static Ship pickRandomEnemy(Ship source, Array<Ship> ships) {
        // A new Array is built on every call.
        Array<Ship> validShips = new Array<Ship>();
        for(int i = 0; i < ships.size; i++) {
            Ship potentialEnemy = ships.a(i);
            float distance = source.position.e(potentialEnemy.position);

            if (potentialEnemy.alive) {
              if (source.teamId != potentialEnemy.teamId) {
                if (isInBounds(potentialEnemy.position, 0f)) {
                  // 250000 is 500 squared, so only enemies within 500 units qualify.
                  if (distance < 250000.0f) // Compared against the squared distance.
                    validShips.a(potentialEnemy);
                }
              }
            }
        }

        // An empty candidate list gives null; otherwise the index comes from MathUtils.a(0, size -
        // 1).
        return validShips.size > 0 ? validShips.a(MathUtils.a(0, validShips.size - 1)) : null;
    }
}
