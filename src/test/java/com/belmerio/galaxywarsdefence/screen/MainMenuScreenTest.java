/*
 * Drives the main menu with key codes and with touches in y-down screen coordinates, then reads
 * back what they caused: the screen shown, the classes and teams of the round's turrets, the music
 * and sound flags on disk, and whether the host keeps running. Helpers cast the current screen to
 * the menu, list the turrets in order and load one stored key from the preferences file.
 */
package com.belmerio.galaxywarsdefence.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.LevelScreen;
import com.belmerio.galaxywarsdefence.entities.Ship;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import org.junit.Test;

public class MainMenuScreenTest {
    /**
     * The cast throws a ClassCastException once the menu is no longer the shown screen.
     */
    private static MainMenuScreen menu(Play play) {
        return (MainMenuScreen) play.screen();
    }

    /** The classes and teams of the round's turrets, in order, such as "Lane 1, Hunter 2". */
    private static String turrets() {
        StringBuilder turrets = new StringBuilder();
        for (Ship turret : GameWorld.getInstance().turrets)
            turrets.append(turrets.length() > 0 ? ", " : "").append(turret.getClass().getSimpleName()).append(' ').append(turret.teamId);
        return turrets.toString();
    }

    /**
     * Reads the file straight from disk, so it sees only flushed values; an absent key gives null.
     */
    private static String stored(String key) throws IOException {
        Properties stored = new Properties();
        try (InputStream in = new FileInputStream(Play.PREFS)) {
            stored.load(in);
        }
        return stored.getProperty(key);
    }

    @Test
    public void slotsChosenByKeysStartARoundOfTheirTeams() {
        // A opens slot 1 and chooses a human; F opens slot 2, whose computer half takes a touch.
        Play play = Play.menu().type("key 29", "key 29", "key 34", "touch 300 300");
        assertTrue(menu(play).slot1Button.firstSelected);
        assertTrue(menu(play).slot2Button.secondSelected);

        // 1.9 s after the last choice the menu still shows, and by 4.4 s the round has begun.
        play.type("wait 1.9");
        assertTrue(play.screen() instanceof MainMenuScreen);
        play.type("wait 2.5");
        assertTrue(play.screen() instanceof LevelScreen);
        assertEquals("Lane 1, Hunter 2", turrets());
    }

    @Test
    public void slotsChosenByTouchesStartARoundOfTheirTeams() {
        Play play = Play.menu().type("touch 175 280", "touch 175 250", "touch 300 280", "touch 300 300", "wait 4.5");
        assertTrue(play.screen() instanceof LevelScreen);
        assertEquals("Lane 1, Hunter 2", turrets());
    }

    @Test
    public void aSlotLeftOpenAndUndecidedHoldsTheStart() {
        // Adding H (36) keeps the menu up for 6 s, past the 4.4 s in which the same choices
        // otherwise began a round.
        Play play = Play.menu().type("key 29", "key 29", "key 34", "touch 300 300", "key 36", "wait 6");
        assertTrue(play.screen() instanceof MainMenuScreen);
    }

    @Test
    public void musicAndSoundTogglesAreStoredAndReadBack() throws IOException {
        Play play = Play.menu().type("key 41");
        assertTrue(Assets.getInstance().music.d());
        // The value is on disk straight after the toggle, so each change is flushed at once.
        assertEquals("true", stored("music"));

        play.type("touch 50 440");
        assertFalse(Assets.getInstance().music.d());
        assertEquals("false", stored("music"));
        assertEquals(0.1f, menu(play).musicIcon.j().L, 0f);

        play.type("touch 760 440", "key 41");
        assertEquals("true", stored("sound"));

        // A new Play starts the game again and reads the stored values; 4 s takes it past the 3 s
        // splash to the menu, where music plays and both icons are at 0.5.
        Play again = new Play().type("wait 4");
        assertTrue(Assets.getInstance().music.d());
        assertEquals(0.5f, menu(again).musicIcon.j().L, 0f);
        assertEquals(0.5f, menu(again).soundIcon.j().L, 0f);

        // With a slot chosen, the toggles do nothing.
        again.type("key 29", "key 29", "wait 0.1", "key 41", "touch 760 440");
        assertTrue(Assets.getInstance().music.d());
        assertEquals("true", stored("music"));
        assertEquals("true", stored("sound"));
    }

    @Test
    public void playLeadsToTheStoryRoundAndArcadeToThreeComputerTurrets() {
        for (String play : new String[] {"key 244", "touch 110 440"}) {
            Play story = Play.menu().type(play, "wait 1");
            assertTrue(story.printed().contains("screen: StoryScreen\nscreen: LevelScreen\n"));
            assertEquals("Lane 1, Hunter 2", turrets());
        }
        for (String arcade : new String[] {"key 47", "touch 170 440"}) {
            Play round = Play.menu().type(arcade, "wait 1");
            assertTrue(round.printed().contains("screen: ArcadeScreen\nscreen: LevelScreen\n"));
            String style = GameWorld.getInstance().turrets.a(1).getClass().getSimpleName();
            // Arcade fills teams 2 to 4 with turrets of the same class as the second.
            assertEquals("Lane 1, " + style + " 2, " + style + " 3, " + style + " 4", turrets());
        }
    }

    @Test
    public void backClosesOpenSlotsAndQuitsWhenNoneIsOpen() {
        Play play = Play.menu().type("key 29", "key 34", "key 34");
        // BACK (4) closes both open slots and clears slot 2's choice, and the host keeps running.
        assertTrue(play.host.command("key 4"));
        assertFalse(menu(play).slot1Button.active);
        assertFalse(menu(play).slot2Button.active);
        assertFalse(menu(play).slot2Button.firstSelected);

        // ESCAPE (131) with no slot open quits: command returns false and the log ends with exit.
        assertFalse(play.host.command("key 131"));
        assertTrue(play.printed().endsWith("exit\n"));
    }
}
