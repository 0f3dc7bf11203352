/*
 * A sprite-based game entity that moves itself each time it is drawn. Steering calls (moveTo,
 * flee, rotate, moveForward, moveScaled) change heading and velocity. The Batch override then
 * refreshes the corners and centre, damps velocity, advances location and places the sprite. Once
 * health is zero or less, non-projectiles die through the shared GameWorld. Turrets first run a
 * timed countdown with scattered explosions, while other entities explode once and lower shipCount
 * on turrets of their own team. Every steering call reuses one static scratch vector.
 */
package com.belmerio.galaxywarsdefence.entities;

import com.belmerio.galaxywarsdefence.entities.turret.Turret;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Ship extends Sprite {
    private static final Vector2 scratch = new Vector2(); // Shared scratch vector used by steering logic.

    /**
     * Grows by the capped delta on each draw.
     */
    public float age = 0f;

    protected float thrust = 1.0f;
    /**
     * Multiplies every rotate step, so 2 turns twice as far per frame as 1.
     */
    protected float turnRate = 1.0f;

    protected float speed = 0f;
    protected float health = 0f;
    /**
     * Divisor in getHealthFraction.
     */
    protected float maxHealth = 0f;

    /** Where the sprite is placed, its bottom left corner. */
    public Vector2 location;
    /** Moves location each frame; moving forward adds to it along heading, and it decays. */
    public Vector2 velocity;
    public Vector2 heading;
    /** The centre, worked out from the corners each frame. */
    public Vector2 position;

    /**
     * Always holds exactly four vectors, created once in the constructor and overwritten in place
     * on each draw.
     */
    public Array<Vector2> corners;

    public boolean alive = true;

    public int teamId = 0;

    private float delta = 0f;

    /**
     * Drops by 10 per unit of capped delta, so the turret death sequence lasts 5 units of delta,
     * at least about 84 frames at the 0.06 cap.
     */
    private float countdown = 5f * 10f;
    private float pulseInterval = 10f;
    /**
     * Starts at 5 and drops by 1 per unit of delta, so the clamped value stays at 1 for the first
     * 4 units and falls to 0 as countdown runs out.
     */
    private float flashAlpha = 5f;

    public Ship(int teamId, Vector2 location, Vector2 heading) {
        this.location = new Vector2();
        this.velocity = new Vector2();
        this.heading = new Vector2();
        this.position = new Vector2();

        this.corners = new Array<Vector2>();

        this.teamId = teamId;

        this.location.a(location);
        this.heading.a(heading);

        corners.c();
        corners.a(new Vector2());
        corners.a(new Vector2());
        corners.a(new Vector2());
        corners.a(new Vector2());

        this.d(f() / 2f, g() / 2f);
    }

    private void steerTowards(Vector2 target, boolean fleeing) {
        // Builds the offset from this ship's centre to the target; when fleeing, the sign flip
        // makes the ship turn and move away instead.
        scratch.a(target).b(position);
        if (fleeing) scratch.a(-1f);
        // Turn towards the side the target lies on.
        if (heading.d * scratch.e - heading.e * scratch.d > 0.0f) {
            // A positive 2D cross product means the target is counterclockwise of heading; a zero
            // result, with the target dead ahead or behind, takes the -1 branch.
            rotate(1f);
        } else {
            rotate(-1f);
        }
        // One turn step and one push per call, so callers steer by calling this once per frame.
        moveForward();
    }

    /**
     * Returns a new vector offset from the centre by up to half of f() horizontally and half of
     * g() vertically, used to scatter explosions and trail points.
     */
    private Vector2 jitteredPosition() {
        return new Vector2(
                position.d + MathUtils.a(-0.5f * f(), 0.5f * f()),
                position.e + MathUtils.a(-0.5f * g(), 0.5f * g())
        );
    }

    public final void moveForward() {
        // Capping the value at 0.06 keeps one long frame from producing an oversized push.
        delta = Math.min(0.06f, Gdx.graphics.e());
        velocity.c(heading.d * speed * delta, heading.e * speed * delta);
    }

    public final void rotate(float direction) {
        this.delta = Math.min(0.06f, Gdx.graphics.e());
        // Direction only sets the sign and size; the step is turnRate times direction times the
        // capped delta.
        heading.b(turnRate * direction * this.delta);
        heading.b();
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch) {
        this.delta = Math.min(0.06f, Gdx.graphics.e());
        age += this.delta;

        // The corners are read from c() at indices 0, 5, 10 and 15, a stride of five values per
        // corner.
        corners.a(0).a(c()[0], c()[1]);

        corners.a(1).a(c()[5], c()[6]);

        corners.a(2).a(c()[10], c()[11]);

        corners.a(3).a(c()[15], c()[16]);

        // Corners 0 and 2 are diagonal to each other, so half their sum is the centre.
        position.a(corners.a(0)).c(corners.a(2)).a(0.5f);

        // The decay depends on the frame time: at delta 1/30 the factor is 0.97, and at 1/60 it is
        // about 0.985, giving the same loss per unit of time.
        velocity.a((float) Math.pow(0.97f, this.delta * 30.0f));

        // Location moves by velocity scaled by delta, after the damping above.
        location.c(velocity.d * this.delta, velocity.e * this.delta);

        d(heading.c());
        b(location.d, location.e);

        // Projectiles skip this block.
        if (!(this instanceof Projectile) && health <= 0f) {
            // Turrets flash and explode over time before dying:
            if(this instanceof Turret) {
                this.delta = Math.min(0.06f, Gdx.graphics.e());
                if(countdown > 0) {
                    ((Turret) this).destroyEffect.active = true;
                    b(1f, 1f, 1f, Math.min(1f, flashAlpha));
                    flashAlpha -= this.delta * 1f;
                    // Countdown falls by at most 0.6 per frame, so the same integer can match on
                    // more than one frame. Example: it starts at 50, 50 % 10 == 0, so the first
                    // dying frame explodes and draws a new interval from 2 to 6.
                    if (Math.floor(countdown) % pulseInterval == 0) {
                        GameWorld.getInstance().spawnExplosion(this, jitteredPosition());
                        pulseInterval = MathUtils.a(2, 6);
                    }
                    countdown -= 10f * this.delta;
                } else {
                    // When countdown is used up, ten final explosions fire at scattered points
                    // before the turret is marked dead.
                    for(int i = 1; i <= 10; i++) {
                        GameWorld.getInstance().spawnExplosion(this, jitteredPosition());
                    }

                    alive = false;
                }

            } else {
                // Regular death:
                GameWorld.getInstance().spawnExplosion(this, position);
                alive = false;

                // Only Turret entries on this ship's team have their shipCount lowered.
                for(Ship ship : GameWorld.getInstance().turrets) {
                    if(ship instanceof Turret) {
                        if(ship.teamId == this.teamId) {
                            ((Turret)ship).shipCount--; // One ship fewer for this team's turrets.
                        }
                    }
                }
            }
        }

        // Faster ships leave more trail particles.
        if (MathUtils.b() < this.velocity.a() / 900) {
            // A trail point spawns when MathUtils.b() falls below velocity.a() divided by 900.
            GameWorld.getInstance().engineTrail.a(jitteredPosition());
        }

        // Runs last, after this frame's movement, placement and death updates.
        super.a(batch);
    }

    /**
     * Delegates to the Batch override.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        a(batch);
    }

    public final void moveTo(Vector2 target) {
        this.steerTowards(target, false);
    }

    public final float getHealthFraction() {
        // Clamped so the result never drops below zero.
        return Math.max(health / maxHealth, 0f);
    }

    /**
     * Same push as moveForward with an extra factor, so 0.5 gives half the push and 0 gives none.
     */
    public final void moveScaled(float factor) {
        delta = Math.min(0.06f, Gdx.graphics.e());
        velocity.c(heading.d * speed * factor * delta, heading.e * speed * factor * delta);
    }

    public final void flee(Vector2 target) {
        this.steerTowards(target, true);
    }

    public final void takeDamage(float damage) {
        // Health floors at zero, which the death check in the Batch override tests with <= 0.
        this.health = Math.max(this.health - damage, 0f);
    }
}
