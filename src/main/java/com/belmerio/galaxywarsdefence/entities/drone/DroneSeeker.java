/*
 * Holds a drone's steering state: its target, the randomized aimPoint and the fleeing flag, all
 * read and written by Drone.draw.
 */
package com.belmerio.galaxywarsdefence.entities.drone;

import com.belmerio.galaxywarsdefence.entities.Ship;
import com.badlogic.gdx.math.Vector2;

public final class DroneSeeker
{
    public Ship target;
    Vector2 aimPoint;
    boolean fleeing;
    Drone owner;
    
    public DroneSeeker(final Drone owner) {
        this.aimPoint = new Vector2();
        this.fleeing = false;
        this.owner = owner;
    }
}
