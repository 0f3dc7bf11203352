/*
 * Checks combat against the running game: target choice, projectile hits and expiry, a unit's
 * death, puff reuse, and a whole round that ends in the menu. Each test except the bounds check
 * first starts a game through Play, then builds units by hand.
 */
package com.belmerio.galaxywarsdefence.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.laser.Pulse;
import com.belmerio.galaxywarsdefence.entities.missile.MissileShot;
import com.belmerio.galaxywarsdefence.entities.turret.Lane;
import com.belmerio.galaxywarsdefence.entities.turret.Sniper;
import com.belmerio.galaxywarsdefence.entities.turret.Turret;
import com.belmerio.galaxywarsdefence.screen.MainMenuScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class CombatTest {
    private static final Vector2 EAST = new Vector2(1, 0);

    private static boolean contains(Iterable<Ship> ships, Ship ship) {
        for (Ship listed : ships)
            if (listed == ship)
                return true;
        return false;
    }

    /**
     * Passes x and y to the ship's position vector, the one collide reads. It returns the ship
     * with its own type, so one expression can build and place it.
     */
    private static <T extends Ship> T at(T ship, float x, float y) {
        ship.position.a(x, y);
        return ship;
    }

    private static Drone drone(int teamId, float x, float y) {
        Drone drone = at(new Drone(teamId, new Vector2(x, y), EAST), x, y);
        GameWorld.getInstance().drones.a(drone);
        return drone;
    }

    @Test
    public void unitsFightAndTheRoundEndsWhenOneTurretIsLeft() {
        Play play = Play.story().type("down 29", "wait 2", "up 29", "wait 0.02");
        GameWorld world = GameWorld.getInstance();
        Turret computer = (Turret) world.turrets.a(1);
        Ship laser = null;
        for (Ship tower : world.laserTowers)
            if (tower.teamId == 1)
                laser = tower;

        // The computer's units find the human's laser tower and shoot it down.
        for (int frame = 0; frame < 60 * 60 && laser.alive; frame++)
            play.type("wait 0.02");
        // The loop ends on the first frame the tower is dead, or after 3600 frames; the tower
        // leaves the list one frame after it dies.
        assertFalse(laser.alive);
        play.type("wait 0.02");
        assertFalse(contains(world.laserTowers, laser));
        assertTrue(world.overlay.puffs.size > 0);

        // Its whole health is dealt as damage, yet a second later the turret is still alive with
        // its destroy effect running; 4.5 seconds after that it is gone and has left at least ten
        // explosion puffs.
        computer.takeDamage(computer.health);
        play.type("wait 1");
        assertTrue(computer.alive);
        assertTrue(computer.destroyEffect.active);
        play.type("wait 4.5");
        assertFalse(contains(world.turrets, computer));
        assertTrue(world.overlay.puffs.size >= 10);

        // With one turret left, the round still shows 5 seconds later and gives way to the menu 3
        // seconds after that.
        play.type("wait 5");
        assertTrue(play.screen() instanceof LevelScreen);
        play.type("wait 3");
        assertTrue(play.screen() instanceof MainMenuScreen);
    }

    /**
     * From the source at x 100, the drone at 110 is its own team, -5 is out of bounds, 120 is dead
     * and 130 is chasing a team 3 drone, so the drone at 200 beats the one at 300. Once the busy
     * drone aims at the source itself it counts again, and at 30 away it beats 100 away.
     */
    @Test
    public void findTargetTakesTheNearestLiveEnemyInBoundsThatIsNotBusyWithAnotherTeam() {
        Play.menu();
        Ship source = at(new LaserTower(1, new Vector2(100, 100), EAST), 100, 100);
        drone(1, 110, 100);
        drone(2, -5, 100);
        drone(2, 120, 100).alive = false;
        Drone busy = drone(2, 130, 100);
        busy.controller.target = at(new Drone(3, new Vector2(500, 400), EAST), 500, 400);
        Drone near = drone(2, 200, 100);
        drone(2, 300, 100);
        assertSame(near, TargetFinder.findTarget(source, 0));

        busy.controller.target = source;
        assertSame(busy, TargetFinder.findTarget(source, 0));
    }

    @Test
    public void findRandomTargetPicksOnlyLiveEnemiesInBounds() {
        Play.menu();
        Ship source = at(new LaserTower(1, new Vector2(100, 100), EAST), 100, 100);
        drone(1, 110, 100);
        drone(2, -5, 100);
        drone(2, 120, 100).alive = false;
        assertNull(TargetFinder.findRandomTarget(source, 0));

        Drone enemy = drone(2, 700, 400);
        assertSame(enemy, TargetFinder.findRandomTarget(source, 0));
    }

    /**
     * Edges count as inside. A positive offset widens the box, so 805 fits once the right edge is
     * at 810; a negative offset narrows it, so 5 falls short of a left edge moved to 10.
     */
    @Test
    public void isInBoundsIncludesTheEdgesAndMovesThemByTheOffset() {
        assertTrue(TargetFinder.isInBounds(new Vector2(800, 480), 0f));
        assertFalse(TargetFinder.isInBounds(new Vector2(805, 240), 0f));
        assertTrue(TargetFinder.isInBounds(new Vector2(805, 240), 10f));
        assertFalse(TargetFinder.isInBounds(new Vector2(5, 240), -10f));
    }

    /**
     * The corners go round the 100 to 132 square in order, as isInside needs. At 116,116 all four
     * edges give a negative cross product, summing to -4; at 140,116 the edge from 132,132 to
     * 132,100 gives +256, so the sum is -2 and the shot misses.
     */
    @Test
    public void aProjectileHitsAnEnemyOnlyInsideItsCorners() {
        Play.menu();
        Ship target = new LaserTower(2, new Vector2(100, 100), EAST);
        target.corners.a(0).a(100, 100);
        target.corners.a(1).a(100, 132);
        target.corners.a(2).a(132, 132);
        target.corners.a(3).a(132, 100);

        Ship outside = at(new Pulse(1, new Vector2(0, 0), EAST), 140, 116);
        WorldUpdater.collide(outside, target);
        Ship ownTeam = at(new Pulse(2, new Vector2(0, 0), EAST), 116, 116);
        WorldUpdater.collide(ownTeam, target);
        assertEquals(40f, target.health, 0f);
        assertTrue(outside.alive && ownTeam.alive);

        Ship hit = at(new Pulse(1, new Vector2(0, 0), EAST), 116, 116);
        WorldUpdater.collide(hit, target);
        // Health drops from 40 to 30, so a Pulse deals 10, not Projectile's default 25.
        assertEquals(30f, target.health, 0f);
        assertFalse(hit.alive);
    }

    /**
     * The missile shot is moved about 300 from its launch at 400,240 while still inside the world,
     * so its range ends it; the pulse at y 500 is past the 480 top edge, so the bounds end it.
     */
    @Test
    public void aProjectileDiesPastItsRangeOrOutsideTheWorld() {
        Play.menu();
        SpriteBatch batch = Play.drawing();
        Projectile shot = new MissileShot(1, new Vector2(400, 240), EAST);
        shot.a(batch);
        assertTrue(shot.alive);
        shot.location.a(701, 240);
        shot.a(batch);
        assertFalse(shot.alive);

        Projectile pulse = new Pulse(1, new Vector2(400, 240), EAST);
        pulse.location.a(400, 500);
        pulse.a(batch);
        assertFalse(pulse.alive);
    }

    /**
     * Forty damage, the tower's whole health, kills it when it is drawn; only the team 2 turret's
     * count falls, from 3 to 2, and one explosion puff appears.
     */
    @Test
    public void aDeadUnitExplodesAndCountsDownItsTeamsTurrets() {
        Play.menu();
        GameWorld world = GameWorld.getInstance();
        Turret own = new Sniper(2, new Vector2(450, 180), EAST);
        Turret other = new Lane(1, new Vector2(150, 180), EAST);
        own.shipCount = 3;
        other.shipCount = 3;
        world.turrets.a(own);
        world.turrets.a(other);

        Ship unit = new LaserTower(2, new Vector2(300, 300), EAST);
        unit.takeDamage(40f);
        unit.draw(Play.drawing());
        assertFalse(unit.alive);
        assertEquals(2, own.shipCount);
        assertEquals(3, other.shipCount);
        assertEquals(1, world.overlay.puffs.size);
    }

    /**
     * One draw turns the trail's two places into two puffs, and 31 more draws spend both; two of
     * the three later spawns then reuse them, so the array only grows to 3.
     */
    @Test
    public void effectsTakeTheirSourceAndReuseSpentPuffs() {
        Play.menu();
        GameWorld world = GameWorld.getInstance();
        SpriteBatch batch = Play.drawing();
        world.engineTrail.a(new Vector2(100, 100));
        world.engineTrail.a(new Vector2(200, 100));
        world.foreground.a(batch);
        assertEquals(0, world.engineTrail.size);
        assertEquals(2, world.foreground.puffs.size);

        // Half a second of life, then the places are free again.
        for (int frame = 0; frame < 31; frame++)
            world.foreground.a(batch);
        world.foreground.spawn(new Vector2(300, 100));
        world.foreground.spawn(new Vector2(400, 100));
        world.foreground.spawn(new Vector2(500, 100));
        assertEquals(3, world.foreground.puffs.size);
    }
}
