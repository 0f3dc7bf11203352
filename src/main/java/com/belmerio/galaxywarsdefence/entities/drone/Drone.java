/*
 * Runs a drone each frame. Drone.draw picks a target through its DroneSeeker and steers toward or
 * away from a randomized aim point. It fires Tether projectiles into GameWorld only while
 * speedSquared is under 0.1, and then updates cooldown and ammo. The steering state lives in the
 * controller and carries over between calls to draw.
 */
package com.belmerio.galaxywarsdefence.entities.drone;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.TargetFinder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class Drone extends com.belmerio.galaxywarsdefence.entities.Ship
{
    float delta;
    float cooldownTime;
    /**
     * Cap on ammo. The fleeing flag needs ammo to equal this value exactly, which the Math.min
     * clamp at the end of draw makes reachable.
     */
    float maxCharge;
    private float rechargeRate;
    /**
     * Starts at 0 and grows by rechargeRate times delta, so a new drone cannot fire until its
     * summed delta reaches 1.
     */
    float ammo;
    float cooldown;
    public DroneSeeker controller;
    
    public Drone(final int teamId, final Vector2 position, final Vector2 headingReference) {
        super(teamId, position, headingReference);
        this.cooldownTime = 5.0f;
        this.maxCharge = 8.0f;
        this.rechargeRate = 1.0f;
        this.ammo = 0.0f;
        this.cooldown = 0.0f;
        this.controller = new DroneSeeker(this);
        turnRate = 20.0f;
        this.speed = 14.0f;
        this.health = 2000.0f;
        switch (teamId) {
            case 1: {
                this.a(Assets.getInstance().droneTeam1);
                break;
            }
            case 2: {
                this.a(Assets.getInstance().droneTeam2);
                break;
            }
            case 3: {
                this.a(Assets.getInstance().droneTeam3);
                break;
            }
            default: {
                this.a(Assets.getInstance().droneDefault);
                break;
            }
        }
        this.d(this.f() / 2.0f, this.g() / 2.0f);
    }
    
    private boolean isOutOfAmmo() {
        return this.ammo < 1.0f;
    }
    
    @Override
    public final void draw(final Batch batch) {
        // The 0.06 cap means one slow frame lowers cooldown by at most 3 and adds at most 0.06
        // ammo.
        this.delta = Math.min(0.06f, Gdx.graphics.e());
        final DroneSeeker seeker = this.controller;
        // Besides a missing or dead target, the drone also retargets when MathUtils.b() is under 0.001.
        // Categories are tried in the order 0, 1, 2, 3, which differs from LaserLock.
        if (seeker.target == null || !seeker.target.alive || MathUtils.b() < 0.001f) {
            seeker.target = TargetFinder.findTarget(seeker.owner, 0);
            if (seeker.target == null) {
                seeker.target = TargetFinder.findTarget(seeker.owner, 1);
            }
            if (seeker.target == null) {
                seeker.target = TargetFinder.findTarget(seeker.owner, 2);
            }
            if (seeker.target == null) {
                seeker.target = TargetFinder.findTarget(seeker.owner, 3);
            }
            if (seeker.target != null) {
                // Aim at a random point around the target
                final Vector2 errorOffset = new Vector2(MathUtils.b((float)(MathUtils.b() * MathUtils.PI * 2.0f * Math.sqrt(MathUtils.b()))), MathUtils.a((float)(MathUtils.b() * MathUtils.PI * 2.0f * Math.sqrt(MathUtils.b()))));
                seeker.aimPoint.a(seeker.target.position).c(errorOffset.a(250.0f));
            }
        }
        // If no category yields a target, the drone neither moves nor fires, but cooldown and ammo
        // still update below.
        if (seeker.target != null) {
            final float distanceToTarget = seeker.target.position.e(seeker.owner.position);
            final float speedSquared = seeker.owner.velocity.d(seeker.owner.velocity);
            final Drone owner = seeker.owner;
            // fleeing turns on only when cooldown is exactly 0, ammo is exactly maxCharge (8) and
            // speedSquared is above 0. After a shot drops ammo to 7, neither branch matches, so
            // fleeing stays set until ammo falls below 1.
            if (owner.cooldown == 0.0f && owner.ammo == owner.maxCharge && speedSquared > 0.0f) {
                seeker.fleeing = true;
            }
            else if (seeker.owner.isOutOfAmmo()) {
                seeker.fleeing = false;
            }
            // While fleeing is set, neither flee nor moveTo is called. The 150 threshold is
            // measured to the target's position, not to aimPoint.
            if (!seeker.fleeing) {
                if (distanceToTarget < 150.0f) {
                    seeker.owner.flee(seeker.aimPoint);
                }
                else {
                    seeker.owner.moveTo(seeker.aimPoint);
                }
            }
            // Fires only while speedSquared is under 0.1. A cooldownTime of 5 allows one
            // shot per 0.1 s of clamped time.
            if (!seeker.owner.isOutOfAmmo() && speedSquared < 0.1) {
                final Drone shooter = seeker.owner;
                if (shooter.cooldown == 0.0f && shooter.ammo >= 1.0f) {
                    --shooter.ammo;
                    shooter.cooldown = shooter.cooldownTime;
                    GameWorld.getInstance().projectiles.a(new Tether(shooter.teamId, shooter.position, shooter.heading));
                }
            }
        }
        // The floor at 0 lets the exact-zero cooldown tests succeed. At the 0.06 cap, cooldown
        // falls from 5 to 2 to 0, so a shot is possible again two draws after firing.
        this.cooldown = Math.max(0.0f, this.cooldown - this.delta * 50.0f);
        // At the 0.06 cap, ammo climbs from 0 to 8 in about 134 draws, and it stops exactly at
        // maxCharge.
        this.ammo = Math.min(this.ammo + this.rechargeRate * this.delta, this.maxCharge);
        super.draw(batch);
    }
}
