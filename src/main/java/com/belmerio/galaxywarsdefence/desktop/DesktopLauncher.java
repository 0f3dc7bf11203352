/*
 * Entry point: main builds the Game and passes it to a new Host, and does nothing else.
 */
package com.belmerio.galaxywarsdefence.desktop;

import com.belmerio.galaxywarsdefence.entities.Game;
import com.badlogic.gdx.backends.Host;
import java.io.IOException;

public final class DesktopLauncher {
    public static void main(String[] args) throws IOException {
        new Host(new Game());
    }
}
