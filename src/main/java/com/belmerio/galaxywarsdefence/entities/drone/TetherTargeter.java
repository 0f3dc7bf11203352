/*
 * Holds a Tether's target, its lifetime and two scratch vectors. The constructor picks a target at
 * once, and Tether.draw calls retarget again whenever the target dies. pull and offset are
 * allocated once here and overwritten every frame.
 */
package com.belmerio.galaxywarsdefence.entities.drone;

import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.TargetFinder;
import com.badlogic.gdx.math.Vector2;

public final class TetherTargeter
{
    Ship target;
    /**
     * Compared with the tether's age in Tether.draw, and the tether expires once its age passes 5.
     */
    float lifetime;
    Vector2 pull;
    Vector2 offset;
    Tether owner;
    
    public TetherTargeter(final Tether owner) {
        this.lifetime = 5.0f;
        this.pull = new Vector2();
        this.offset = new Vector2();
        this.owner = owner;
        // owner must be set first, because retarget passes it to every TargetFinder call.
        this.retarget();
    }
    
    /**
     * Tries findRandomTarget with 0, 1 and 2, then findTarget with 1 and 3, and keeps the first
     * non-null result. If all five return null, target stays null.
     */
    public final void retarget() {
        this.target = TargetFinder.findRandomTarget(this.owner, 0);
        if (this.target == null) {
            this.target = TargetFinder.findRandomTarget(this.owner, 1);
            if (this.target == null) {
                this.target = TargetFinder.findRandomTarget(this.owner, 2);
                if (this.target == null) {
                    this.target = TargetFinder.findTarget(this.owner, 1);
                    if (this.target == null) {
                        this.target = TargetFinder.findTarget(this.owner, 3);
                    }
                }
            }
        }
    }
}
