/*
 * Stand-in for the engine's desktop backend, written from this game's calls. It starts the game,
 * renders its frames at a fixed 1/60 s and feeds it input events read one command a line:
 * key N, down N, up N, touch X Y [P], press X Y [P], release X Y [P], wait S, pause, resume, quit.
 * It draws nothing; it prints each change of screen, the sprites the last frame drew after each
 * wait, and exit when the game quits.
 */
package com.badlogic.gdx.backends;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.InputProcessor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public final class Host implements Application {
    private static final float FRAME = 1f / 60f;

    private final Game game;
    private final PrintStream out;
    private Screen shown;
    private boolean paused = false;
    private boolean exited = false;
    private int drawn = 0;

    /** Runs the game on standard input and output until quit, the end of input or the game's exit. */
    public Host(Game game) throws IOException {
        this(game, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && command(line); line = in.readLine()) {
        }
    }

    /** Starts the game, reporting to out; commands are then given one at a time. */
    public Host(Game game, PrintStream out) {
        this.game = game;
        this.out = out;
        Gdx.app = this;
        Gdx.graphics = new Graphics();
        Gdx.graphics.deltaTime = FRAME;
        Gdx.input = new Input();
        Gdx.gl = new GL20();
        game.create();
        showScreen();
    }

    /** Carries out one command; false once the host stops. */
    public boolean command(String line) {
        String[] words = line.trim().split("\\s+");
        InputProcessor processor = Gdx.input.processor;
        try {
            switch (words[0]) {
                case "key":
                    if (processor != null) {
                        processor.a(Integer.parseInt(words[1]));
                        processor.b(Integer.parseInt(words[1]));
                    }
                    break;
                case "down":
                    if (processor != null) processor.a(Integer.parseInt(words[1]));
                    break;
                case "up":
                    if (processor != null) processor.b(Integer.parseInt(words[1]));
                    break;
                case "touch":
                    if (processor != null) {
                        processor.a(number(words, 1), number(words, 2), number(words, 3));
                        processor.b(number(words, 1), number(words, 2), number(words, 3));
                    }
                    break;
                case "press":
                    if (processor != null) processor.a(number(words, 1), number(words, 2), number(words, 3));
                    break;
                case "release":
                    if (processor != null) processor.b(number(words, 1), number(words, 2), number(words, 3));
                    break;
                case "wait":
                    for (int frame = Math.round(Float.parseFloat(words[1]) * 60f); frame > 0 && !paused && !exited; frame--) {
                        SpriteBatch.flushed = 0;
                        game.render();
                        drawn = SpriteBatch.flushed;
                        showScreen();
                    }
                    out.println("drew " + drawn + " sprites");
                    break;
                case "pause":
                    paused = true;
                    break;
                case "resume":
                    paused = false;
                    game.resume();
                    break;
                case "quit":
                    return false;
                case "":
                    break;
                default:
                    out.println("not understood: " + line);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            out.println("not understood: " + line);
        }
        showScreen();
        if (exited) out.println("exit");
        return !exited;
    }

    /** The word at the index as a number; a missing pointer is 0. */
    private static int number(String[] words, int index) {
        return index == 3 && words.length == 3 ? 0 : Integer.parseInt(words[index]);
    }

    /** Prints the name of a screen newly shown. */
    private void showScreen() {
        if (game.getScreen() != shown) {
            shown = game.getScreen();
            out.println("screen: " + shown.getClass().getSimpleName());
        }
    }

    @Override
    public ApplicationType e() {
        return ApplicationType.a;
    }

    @Override
    public void f() {
        exited = true;
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(name);
    }
}
