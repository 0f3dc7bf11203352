package com.belmerio.galaxywarsdefence;

import com.belmerio.galaxywarsdefence.entities.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.Host;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/** The game started on the stand-in host, as the launcher starts it, and commands typed into it. */
public final class Play {
    /** The stored settings; the build points the user's home into target/. */
    public static final File PREFS = new File(System.getProperty("user.home"), ".prefs/com.belmerio.galaxywarsdefence");

    public final Game game = new Game();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    public final Host host = new Host(game, new PrintStream(printed, true));

    /** A first start, with no stored settings. */
    public static Play fresh() {
        PREFS.delete();
        return new Play();
    }

    /** A first start, waited through the splash and the menu's first second. */
    public static Play menu() {
        return fresh().type("wait 4");
    }

    /** A story round, through play on the menu. */
    public static Play story() {
        return menu().type("key 244", "wait 1");
    }

    /** A sprite batch begun, for drawing outside a screen. */
    public static SpriteBatch drawing() {
        SpriteBatch batch = new SpriteBatch();
        batch.a();
        return batch;
    }

    public Play type(String... commands) {
        for (String command : commands)
            host.command(command);
        return this;
    }

    public String printed() {
        return printed.toString();
    }

    public Screen screen() {
        return game.getScreen();
    }
}
