/*
 * Unguided projectile that LaserTower fires. It starts with launchSpeed 1000 along the reference
 * vector, and each draw applies a growth factor to its velocity before calling super.draw.
 */
package com.belmerio.galaxywarsdefence.entities.laser;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.Projectile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public final class Pulse extends Projectile
{
    float delta;
    
    public Pulse(final int teamId, final Vector2 spawnProjectile, final Vector2 projectileReference) {
        super(teamId, spawnProjectile, projectileReference);
        this.launchSpeed = 1000.0f;
        this.damage = 10.0f;
        this.velocity = new Vector2().a(projectileReference).a(this.launchSpeed);
        this.a(Assets.getInstance().pulse);
        this.d(0.0f, 0.0f);
    }
    
    @Override
    public final void draw(final Batch batch) {
        // At the 0.06 cap, the factor is 1.03 to the power 1.8, about 1.055. The exponent scales
        // with delta, so the growth depends on summed delta, not on the number of frames.
        this.delta = Math.min(0.06f, Gdx.graphics.e());
        // Accelerates the pulse a little every frame
        this.velocity.a((float)Math.pow(1.03f, this.delta * 30.0f));
        super.draw(batch);
    }
}
