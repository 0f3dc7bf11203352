/*
 * Runs a laser tower each frame. draw refreshes the LaserLock target and then uses one of two
 * modes. Unlocked, the tower moves toward the target and fires Pulse projectiles when the target
 * is in range and ahead. Locked, which starts once ammo drops below 1, it flees or moves forward
 * until the target is out of releaseRange and ammo is back. Cooldown and ammo update at the end of
 * every draw.
 */
package com.belmerio.galaxywarsdefence.entities.laser;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.TargetFinder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class LaserTower extends Ship
{
    float delta;
    /**
     * At the 0.06 delta cap, cooldown falls by 3 per draw, from 6 to 3 to 0.
     */
    float cooldownTime = 6.0f;
    private float maxAmmo = 5.0f;
    private float rechargeRate = 1.0f;
    /**
     * Starts full at maxAmmo, so a new tower can fire five shots before it locks.
     */
    float ammo;
    float cooldown;
    public LaserLock controller;
    
    public LaserTower(final int teamId, final Vector2 position, final Vector2 headingReference) {
        super(teamId, position, headingReference);
        this.ammo = this.maxAmmo;
        this.cooldown = 0.0f;
        this.controller = new LaserLock(this);
        turnRate = 120.0f;
        this.speed = 120.0f;
        this.health = 40.0f;
        switch (teamId) {
            case 1: {
                this.a(Assets.getInstance().laserTowerTeam1);
                break;
            }
            case 2: {
                this.a(Assets.getInstance().laserTowerTeam2);
                break;
            }
            case 3: {
                this.a(Assets.getInstance().laserTowerTeam3);
                break;
            }
            default: {
                this.a(Assets.getInstance().laserTowerDefault);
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
        this.delta = Math.min(0.06f, Gdx.graphics.e());
        final LaserLock lock = this.controller;
        final boolean inBounds = TargetFinder.isInBounds(lock.owner.position, 0.0f);
        // Retarget on leaving the bounds, on losing the target, or at random
        keepTarget: {
            if (!lock.wasInBounds || inBounds) {
                if (lock.target != null && lock.target.alive) {
                    if (MathUtils.b() >= 0.005f) {
                        break keepTarget;
                    }
                }
            }
            lock.retarget();
        }
        lock.wasInBounds = inBounds;
        if (lock.target != null) {
            lock.toTarget.a(lock.target.position.d - lock.owner.position.d, lock.target.position.e - lock.owner.position.e);
            final float distanceSquared = lock.toTarget.d(lock.toTarget);
            if (lock.locked) {
                final boolean locked = distanceSquared < Math.pow(lock.releaseRange, 2.0);
                if (locked) {
                    lock.owner.flee(lock.target.position);
                }
                else {
                    lock.owner.moveForward();
                }
                // Leaving locked mode needs both ammo of at least 1 and the target beyond
                // releaseRange. Within range, the tower keeps fleeing even when it has ammo.
                if (!lock.owner.isOutOfAmmo()) {
                    if (!locked) {
                        lock.locked = false;
                    }
                }
            }
            else {
                lock.owner.moveTo(lock.target.position);
                final LaserTower owner = lock.owner;
                // Fire only when the target is in range and lies nearly straight ahead
                if ((owner.cooldown == 0.0f && !owner.isOutOfAmmo()) && distanceSquared <= lock.acquireRange * lock.acquireRange && lock.toTarget.d(owner.heading) > 0.0f && Math.pow(lock.toTarget.d(owner.heading), 2.0) > distanceSquared * 0.97) {
                    final LaserTower shooter = lock.owner;
                    if (shooter.cooldown == 0.0f && shooter.ammo >= 1.0f) {
                        --shooter.ammo;
                        shooter.cooldown = shooter.cooldownTime;
                        GameWorld.getInstance().projectiles.a(new Pulse(shooter.teamId, shooter.position, shooter.heading));
                    }
                }
                // This check comes after the shot, so the shot that spends the last whole unit of
                // ammo locks the tower on the same draw.
                if (lock.owner.isOutOfAmmo()) {
                    lock.locked = true;
                }
            }
        }
        this.cooldown = Math.max(0.0f, this.cooldown - this.delta * 50.0f);
        this.ammo = Math.min(this.ammo + this.rechargeRate * Gdx.graphics.e(), this.maxAmmo);
        super.draw(batch);
    }
}
