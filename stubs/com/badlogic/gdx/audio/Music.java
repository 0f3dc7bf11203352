/*
 * Stand-in for the LibGDX engine, written from this game's calls: music on a sound device that
 * plays nothing.
 */
package com.badlogic.gdx.audio;

public final class Music {
    private boolean playing = false;

    /** Opens the music from a file on the class path, which must exist. */
    public Music(String path) {
        if (Music.class.getClassLoader().getResource(path) == null)
            throw new IllegalArgumentException("no such file: " + path);
    }

    /** Play. */
    public void a() {
        playing = true;
    }

    /** Stop. */
    public void c() {
        playing = false;
    }

    /** Is it playing. */
    public boolean d() {
        return playing;
    }

    /** Loop. The silent device has nothing to repeat. */
    public void e() {
    }
}
