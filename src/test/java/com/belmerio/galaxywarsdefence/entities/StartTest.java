/*
 * Checks that the splash screen outlasts 2.9 s of frames and gives way to the main menu within
 * another 0.2 s, and that the printed log shows that order.
 */
package com.belmerio.galaxywarsdefence.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import com.belmerio.galaxywarsdefence.screen.MainMenuScreen;
import org.junit.Test;

public class StartTest {
    @Test
    public void theSplashLeadsToTheMenuAfterThreeSeconds() {
        Play play = Play.fresh().type("wait 2.9");
        assertTrue(play.screen() instanceof SplashScreen);

        play.type("wait 0.2");
        assertTrue(play.screen() instanceof MainMenuScreen);
        // One sprite is counted in the splash's last frame and none in the menu's.
        assertEquals("screen: SplashScreen\ndrew 1 sprites\nscreen: MainMenuScreen\ndrew 0 sprites\n", play.printed());
    }
}
