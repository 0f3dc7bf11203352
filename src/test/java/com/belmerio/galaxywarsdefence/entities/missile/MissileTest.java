/*
 * Drives a team-1 missile by hand, one frame per call. Against a team-2 laser tower it must pass
 * through controller states 0 to 3 in order and leave four team-1 projectiles, and when moved from
 * a standstill its velocity must stay along its heading.
 */
package com.belmerio.galaxywarsdefence.entities.missile;

import static org.junit.Assert.assertEquals;

import com.belmerio.galaxywarsdefence.Play;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class MissileTest {
    @Test
    public void aMissileChasesSpinsFiresABurstAndFlees() {
        Play.menu();
        GameWorld world = GameWorld.getInstance();
        Ship target = new LaserTower(2, new Vector2(400, 240), new Vector2(1, 0));
        target.position.a(400, 240);
        world.laserTowers.a(target);
        Missile missile = new Missile(1, new Vector2(50, 240), new Vector2(1, 0));
        SpriteBatch batch = Play.drawing();

        StringBuilder states = new StringBuilder();
        // Caps the run at 1800 frames, 30 s of 1/60 s frames, in case state 3 is never reached.
        for (int frame = 0; frame < 60 * 30 && missile.controller.state != 3; frame++) {
            missile.a(batch);
            // A digit is added only when the state changes, so "0123" means each state came once,
            // in that order.
            if (states.length() == 0 || states.charAt(states.length() - 1) - '0' != missile.controller.state)
                states.append(missile.controller.state);
        }
        assertEquals("0123", states.toString());
        assertEquals(4, world.projectiles.size);
        for (Ship shot : world.projectiles)
            assertEquals(1, shot.teamId);
    }

    @Test
    public void aSlowedMissileKeepsToItsHeading() {
        Play.menu();
        Missile missile = new Missile(1, new Vector2(50, 240), new Vector2(0.6f, 0.8f));
        missile.velocity.a(0, 0);
        missile.moveScaled(0.45f);
        // Cross-multiplied rather than divided, so a zero velocity part cannot fail the check by
        // division.
        assertEquals(0.6f * missile.velocity.e, 0.8f * missile.velocity.d, 1e-4f);
    }
}
