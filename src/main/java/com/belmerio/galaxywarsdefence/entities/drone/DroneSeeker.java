package com.belmerio.galaxywarsdefence.entities.drone;

import com.belmerio.galaxywarsdefence.entities.Ship;
import com.badlogic.gdx.math.g;

/**
 * Target state for one Drone. aimPoint is reused and rewritten on each retarget.
 */
public final class DroneSeeker
{
    public Ship target;
    g aimPoint;
    boolean fleeing;
    Drone owner;
    
    public DroneSeeker(final Drone owner) {
        this.aimPoint = new g();
        this.fleeing = false;
        this.owner = owner;
    }
}
