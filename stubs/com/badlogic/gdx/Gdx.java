/*
 * Stand-in for the LibGDX engine, written from this game's calls: the engine's shared services,
 * set by the host.
 */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
    public static Graphics graphics;
    public static Input input;
    public static GL20 gl;
    public static Application app;
}
