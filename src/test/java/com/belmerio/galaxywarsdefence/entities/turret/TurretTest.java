/*
 * Checks how turrets turn held charge into units. A human lane charges while key A (29) or a touch
 * is held, and on release buys one unit by how far the held charge got: a laser tower past 50, a
 * missile past 170, a drone past 360 and an upgrade past 1080. The laser's 50 and the upgrade's
 * 1080 are taken from the lane's charge. Computer turrets buy on their own; the Sniper and Cannon
 * tests seed team-2 unit counts with own() and read the targetMode each one picks.
 */
package com.belmerio.galaxywarsdefence.entities.turret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.missile.Missile;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.junit.Test;

public class TurretTest {
    private static GameWorld world() {
        return GameWorld.getInstance();
    }

    /**
     * The world's lists hold units of both sides, so counts are always taken per team.
     */
    private static int ofTeam(Array<Ship> units, int teamId) {
        int count = 0;
        for (Ship unit : units)
            if (unit.teamId == teamId)
                count++;
        return count;
    }

    @Test
    public void holdingTheLaneBuysALaserTowerAheadOfTheTurret() {
        Play play = Play.story();
        Turret lane = (Turret) world().turrets.a(0);
        // Lane 1 starts at its waypoint and circles slowly.
        assertEquals(150f, lane.location.d, 10f);
        assertEquals(180f, lane.location.e, 10f);
        // Holds key A (29) for 2 s, which is 120 frames.
        play.type("down 29", "wait 2");
        float charge = lane.charge;
        assertTrue(lane.renderer.heldCharge > 50f);

        // A wait of 0.02 s rounds to one frame, in which the release is acted on.
        play.type("up 29", "wait 0.02");
        assertEquals(1, ofTeam(world().laserTowers, 1));
        Ship tower = world().laserTowers.a(world().laserTowers.size - 1);
        // The tower is placed 47 units out from the turret along its heading.
        assertEquals(lane.position.d + 47f * lane.heading.d, tower.location.d, 0.5f);
        assertEquals(lane.position.e + 47f * lane.heading.e, tower.location.e, 0.5f);
        // One frame's gain at the starting rate of 40 a second is 40/60, about 0.67, and the
        // tower's 50 is spent, so a charge of 1000 would become 950.67.
        assertEquals(charge + 40f / 60f - 50f, lane.charge, 0.01f);
    }

    @Test
    public void aLongerHoldBuysTheDearerUnitAndATouchHoldsLikeTheKey() {
        // Five seconds of a touch held at 400, 240 buys a missile and no laser tower, so a touch
        // charges the lane as the key does, and only one unit is bought per release.
        Play.story().type("press 400 240", "wait 5", "release 400 240", "wait 0.02");
        assertEquals(1, ofTeam(world().missiles, 1));
        assertEquals(0, ofTeam(world().laserTowers, 1));
    }

    @Test
    public void aReleaseAtOrBelowTheFirstCostBuysNothing() {
        // F1 (244) starts the story round from the menu; the 0.1 s hold is six frames.
        Play play = Play.menu().type("key 244", "wait 0.05");
        Turret lane = (Turret) world().turrets.a(0);
        play.type("down 29", "wait 0.1", "up 29", "wait 0.02");
        assertEquals(0, ofTeam(world().laserTowers, 1) + ofTeam(world().missiles, 1) + ofTeam(world().drones, 1));
        assertTrue(lane.charge < 50f);
    }

    @Test
    public void computerTurretsBuyUnitsOnTheirOwn() {
        String[] styles = {"Hunter", "Sniper", "Cannon"};
        for (int style = 0; style < styles.length; style++) {
            Play play = Play.menu();
            // towerStyle 0, 1 and 2 make the second turret a Hunter, a Sniper and a Cannon.
            world().towerStyle = style;
            // After 15 s, 900 frames with no input, the computer side must have bought something
            // and the human lane nothing.
            play.type("key 244", "wait 15");
            assertEquals(styles[style], world().turrets.a(1).getClass().getSimpleName());
            assertTrue(ofTeam(world().laserTowers, 2) + ofTeam(world().missiles, 2) + ofTeam(world().drones, 2) > 0);
            assertEquals(0, ofTeam(world().laserTowers, 1) + ofTeam(world().missiles, 1) + ofTeam(world().drones, 1));
        }
    }

    @Test
    public void toFractionSplitsTheCostsIntoQuarterBands() {
        Play.menu();
        // Costs 50, 170, 360, 1080 and 1800 mark the quarter bands: 110, halfway from 50 to 170,
        // gives half of the first quarter, 0.125; anything at or below 50 gives 0, and anything at
        // or above 1800 gives 1.
        TowerRenderer renderer = new Lane(1, new Vector2(100, 100), new Vector2(1, 0)).renderer;
        assertEquals(0f, renderer.toFraction(0f), 0f);
        assertEquals(0f, renderer.toFraction(50f), 0f);
        assertEquals(0.125f, renderer.toFraction(110f), 1e-6f);
        assertEquals(0.25f, renderer.toFraction(170f), 1e-6f);
        assertEquals(0.5f, renderer.toFraction(360f), 1e-6f);
        assertEquals(0.75f, renderer.toFraction(1080f), 1e-6f);
        assertEquals(1f, renderer.toFraction(1800f), 1e-6f);
        assertEquals(1f, renderer.toFraction(5000f), 0f);
    }

    @Test
    public void aReleaseBuysWhatTheHeldChargePassed() {
        Play.menu();
        SpriteBatch batch = Play.drawing();
        Turret turret = new Lane(1, new Vector2(300, 200), new Vector2(0, 1));
        float[] held = {50f, 51f, 171f, 361f, 1081f};
        int[] lasers = {0, 1, 1, 1, 1};
        int[] missiles = {0, 0, 1, 1, 1};
        int[] drones = {0, 0, 0, 1, 1};
        // Charge is refilled to 1900 each step so every purchase is affordable, while units pile
        // up in the world, so the expected counts are running totals: 50 buys nothing, 51 a laser,
        // 171 a missile, 361 a drone, and 1081 none of these.
        for (int step = 0; step < held.length; step++) {
            turret.charge = 1900f;
            turret.renderer.heldCharge = held[step];
            turret.a(batch);
            assertEquals(lasers[step], world().laserTowers.size);
            assertEquals(missiles[step], world().missiles.size);
            assertEquals(drones[step], world().drones.size);
            // Every release clears the held charge, whether or not it bought anything.
            assertEquals(0f, turret.renderer.heldCharge, 0f);
        }
        // The upgrade raises the level and adds the starting rate to the charge rate.
        assertEquals(1, turret.level);
        assertEquals(80f, turret.chargeRate, 0f);
        // The last step spent 1080 of 1900 plus one frame's gain of 40/60, at the starting rate
        // and not at the raised 80.
        assertEquals(1900f + 40f / 60f - 1080f, turret.charge, 0.01f);
    }

    /** Adds own units of team 2: lasers, missiles and drones. */
    private static void own(int lasers, int missiles, int drones) {
        world().reset();
        for (int i = 0; i < lasers; i++)
            world().laserTowers.a(new LaserTower(2, new Vector2(400, 240), new Vector2(1, 0)));
        for (int i = 0; i < missiles; i++)
            world().missiles.a(new Missile(2, new Vector2(400, 240), new Vector2(1, 0)));
        for (int i = 0; i < drones; i++)
            world().drones.a(new Drone(2, new Vector2(400, 240), new Vector2(1, 0)));
    }

    @Test
    public void sniperPicksTheFirstUnitItHasTooFewOf() {
        Play.menu();
        SpriteBatch batch = Play.drawing();
        Sniper sniper = new Sniper(2, new Vector2(450, 180), new Vector2(0, 1));
        // Rows are laser, missile and drone counts: {4,9,9} gives 0, {5,3,9} gives 1, {5,4,2}
        // gives 2, {5,4,3} gives 3, so the Sniper picks the first kind below 5 lasers, 4 missiles
        // or 3 drones, and 3 when none is short.
        int[][] units = {{4, 9, 9}, {5, 3, 9}, {5, 4, 2}, {5, 4, 3}};
        for (int mode = 0; mode < units.length; mode++) {
            own(units[mode][0], units[mode][1], units[mode][2]);
            sniper.targetMode = -1;
            sniper.charge = 100f;
            sniper.a(batch);
            assertEquals(mode, sniper.targetMode);
        }
        sniper.targetMode = -1;
        // With no charge, targetMode stays at -1, so a pick needs charge.
        sniper.charge = 0f;
        sniper.a(batch);
        assertEquals(-1, sniper.targetMode);
    }

    @Test
    public void cannonPicksItsModeFromItsUnits() {
        Play.menu();
        SpriteBatch batch = Play.drawing();
        Cannon cannon = new Cannon(2, new Vector2(450, 180), new Vector2(0, 1));
        int[][] units = {{0, 0, 0}, {4, 0, 0}, {4, 5, 0}, {4, 5, 1}, {20, 5, 1}};
        // Traced: no units give 0; 4 lasers give 1; adding 5 missiles gives 2; one drone more
        // returns 0; 20 lasers with the same missiles and drone give 3.
        int[] modes = {0, 1, 2, 0, 3};
        for (int step = 0; step < units.length; step++) {
            own(units[step][0], units[step][1], units[step][2]);
            cannon.targetMode = -1;
            cannon.charge = 100f;
            cannon.a(batch);
            assertEquals(modes[step], cannon.targetMode);
        }
    }
}
