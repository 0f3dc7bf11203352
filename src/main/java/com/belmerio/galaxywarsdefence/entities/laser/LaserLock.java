/*
 * Target and lock state for one LaserTower, read and updated by LaserTower.draw each frame.
 */
package com.belmerio.galaxywarsdefence.entities.laser;

import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.TargetFinder;
import com.badlogic.gdx.math.Vector2;

public final class LaserLock
{
    public Ship target;
    /**
     * Both ranges are compared with a squared distance, so 200 acts as 40000. acquireRange gates
     * firing, and releaseRange chooses between flee and moveForward while locked.
     */
    float acquireRange = 200.0f;
    float releaseRange = 200.0f;
    boolean locked = false;
    boolean wasInBounds = true;
    Vector2 toTarget = new Vector2();
    LaserTower owner;
    
    public LaserLock(final LaserTower owner) {
        this.owner = owner;
        this.retarget();
    }
    
    /**
     * Tries categories 1, 0, 2 and 3 in that order. If all return null, draw skips both movement
     * and firing.
     */
    public final void retarget() {
        this.target = TargetFinder.findTarget(this.owner, 1);
        if (this.target == null) {
            this.target = TargetFinder.findTarget(this.owner, 0);
        }
        if (this.target == null) {
            this.target = TargetFinder.findTarget(this.owner, 2);
        }
        if (this.target == null) {
            this.target = TargetFinder.findTarget(this.owner, 3);
        }
    }
}
