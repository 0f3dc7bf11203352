/*
 * Plays story rounds through typed touches, keys and pause and resume commands. It checks the
 * pause menu, the stored music and sound settings, the keys that end a round, and what a lane key
 * does after its lane falls. The touch constants are screen points of the round's buttons, and
 * stored parses the settings file at Play.PREFS as Java properties, throwing if the file does not
 * exist.
 */
package com.belmerio.galaxywarsdefence.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import com.belmerio.galaxywarsdefence.entities.turret.Turret;
import com.belmerio.galaxywarsdefence.screen.MainMenuScreen;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import org.junit.Test;

public class LevelScreenTest {
    private static final String PAUSE = "touch 760 120";
    private static final String RESTART = "touch 400 250";
    private static final String EXIT = "touch 400 350";
    private static final String MUSIC = "touch 50 440";
    private static final String SOUND = "touch 760 440";

    private static Properties stored() throws IOException {
        Properties stored = new Properties();
        try (InputStream in = new FileInputStream(Play.PREFS)) {
            stored.load(in);
        }
        return stored;
    }

    @Test
    public void thePauseMenuRestartsExitsAndTogglesTheSettings() throws IOException {
        Play play = Play.story().type("wait 12");
        LevelScreen round = (LevelScreen) play.screen();
        GameWorld world = GameWorld.getInstance();
        Ship lane = world.turrets.a(0);
        assertTrue(world.laserTowers.size + world.missiles.size + world.drones.size > 0);

        // Not paused, the pause menu's buttons do nothing.
        play.type(RESTART, EXIT, MUSIC, SOUND, "wait 0.1");
        assertSame(round, play.screen());
        assertFalse(Game.prefs.b("music") || Game.prefs.b("sound"));

        // The settings file appears only once the round is paused, and while paused the first
        // turret stays put for a full second.
        assertFalse(Play.PREFS.exists());
        play.type(PAUSE, "wait 1");
        assertTrue(Play.PREFS.exists());
        float x = lane.location.d;
        play.type("wait 1");
        assertEquals(x, lane.location.d, 0f);

        // Once paused, the buttons work and turn both settings on.
        play.type(MUSIC, SOUND);
        assertTrue(Game.prefs.b("music") && Game.prefs.b("sound"));
        assertTrue(Assets.getInstance().music.d());
        assertEquals(0.5f, round.soundSprite.j().L, 0f);

        // Restart gives a new round that holds only the two turrets and no units.
        play.type(RESTART);
        assertTrue(play.screen() instanceof LevelScreen);
        assertNotSame(round, play.screen());
        assertEquals(2, world.turrets.size);
        assertEquals(0, world.laserTowers.size + world.missiles.size + world.drones.size);

        // Exit reaches the menu, and the file then stores both settings as true.
        play.type(PAUSE, EXIT);
        assertTrue(play.screen() instanceof MainMenuScreen);
        assertEquals("true", stored().getProperty("music"));
        assertEquals("true", stored().getProperty("sound"));
    }

    /**
     * After either key the round still shows 1.5 seconds later, and the menu shows 0.6 seconds
     * after that.
     */
    @Test
    public void backOrEscapeEndsTheRoundAtOnce() {
        for (String key : new String[] {"key 4", "key 131"}) {
            Play play = Play.story().type("wait 3", key, "wait 1.5");
            assertTrue(play.screen() instanceof LevelScreen);
            play.type("wait 0.6");
            assertTrue(play.screen() instanceof MainMenuScreen);
        }
    }

    /**
     * Settings changed while away take effect on resume: the value checked on the music sprite
     * goes to 0.5 with music on and back to 0.1 with it off, while sound, left off, gives 0.1.
     */
    @Test
    public void resumingReappliesTheStoredSettings() {
        Play play = Play.story();
        LevelScreen round = (LevelScreen) play.screen();
        Game.prefs.a("music", true);
        play.type("pause", "resume");
        assertTrue(Assets.getInstance().music.d());
        assertEquals(0.5f, round.musicSprite.j().L, 0f);
        assertEquals(0.1f, round.soundSprite.j().L, 0f);

        Game.prefs.a("music", false);
        play.type("pause", "resume");
        assertFalse(Assets.getInstance().music.d());
        assertEquals(0.1f, round.musicSprite.j().L, 0f);
    }

    /**
     * Key 47 on the menu starts a round of four turrets, which is down to three once the first is
     * dead and a frame has passed. After that, neither holding key 29 nor a press at 100,240 holds
     * the second turret.
     */
    @Test
    public void aLaneKeyHoldsNoOtherTurretOnceItsLaneHasFallen() {
        Play play = Play.menu().type("key 47", "wait 1");
        GameWorld world = GameWorld.getInstance();
        Ship lane = world.turrets.a(0);
        Turret computer = (Turret) world.turrets.a(1);
        lane.alive = false;
        play.type("wait 0.02");
        assertEquals(3, world.turrets.size);
        computer.held = false; // its own aim holds it at times; events run no frame
        play.type("down 29");
        assertFalse(computer.held);
        play.type("up 29", "press 100 240 1");
        assertFalse(computer.held);
    }
}
