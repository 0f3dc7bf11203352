package com.belmerio.galaxywarsdefence.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import org.junit.Test;

public class MainMenuScreenTest {
    private static MainMenuScreen menu(Play play) {
        return (MainMenuScreen) play.screen();
    }

    @Test
    public void backClosesOpenSlotsAndQuitsWhenNoneIsOpen() {
        Play play = Play.menu().type("key 29", "key 34", "key 34");
        assertTrue(play.host.command("key 4"));
        assertFalse(menu(play).slot1Button.active);
        assertFalse(menu(play).slot2Button.active);
        assertFalse(menu(play).slot2Button.firstSelected);

        assertFalse(play.host.command("key 131"));
        assertTrue(play.printed().endsWith("exit\n"));
    }
}
