/*
 * Homing projectile that drones fire. A TetherTargeter picks its target at construction. Each draw
 * then either expires the tether, retargets after the target dies, or steers toward a lead point
 * built from both velocities and positions. The expiry check comes first, so a missing target or
 * an age past lifetime ends the tether before any steering.
 */
package com.belmerio.galaxywarsdefence.entities.drone;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Projectile;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public final class Tether extends Projectile
{
    private TetherTargeter targeter;
    
    public Tether(final int teamId, final Vector2 projectilePosition, final Vector2 projectileReference) {
        super(teamId, projectilePosition, projectileReference);
        this.targeter = new TetherTargeter(this);
        turnRate = 300.0f;
        this.speed = 300.0f;
        this.launchSpeed = 50.0f;
        this.velocity = new Vector2().a(projectileReference).a(this.launchSpeed);
        this.damage = 50.0f;
        this.a(Assets.getInstance().tether);
        this.d(this.f() / 2.0f, this.g() / 2.0f);
    }
    
    @Override
    public final void draw(final Batch batch) {
        // A null target also lands here, which happens when retarget finds nothing. The tether is
        // marked dead and an overlay effect spawns at its position, but super.draw still runs this
        // frame.
        if (targeter.target == null || targeter.owner.age > targeter.lifetime) {
            targeter.owner.alive = false;
            GameWorld.getInstance().overlay.spawn(targeter.owner.position);
        }
        else if (!targeter.target.alive) {
            // No steering happens on the draw that retargets. If retarget returns null, the tether
            // expires on the next draw.
            targeter.retarget();
        }
        else {
            // Steer towards where the target will be, based on the relative velocity
            final Tether owner = targeter.owner;
            targeter.pull.a(owner.velocity).b(targeter.target.velocity);
            targeter.offset.a(targeter.target.position).b(owner.position);
            Vector2 aim;
            // A zero denominator goes to the else branch, so aimTime never divides by zero.
            if (targeter.pull.d(targeter.offset) != 0.0f) {
                // aimTime is |offset|² over pull·offset, and a negative result is clamped to 0.
                // pull is rebuilt from the two velocity vectors every frame.
                final float aimTime = targeter.offset.d(targeter.offset) / targeter.pull.d(targeter.offset);
                aim = new Vector2(targeter.target.position).b(targeter.pull.a(Math.max(0.0f, aimTime)));
            }
            else {
                aim = targeter.target.position;
            }
            owner.moveTo(aim);
        }
        super.draw(batch);
    }
}
