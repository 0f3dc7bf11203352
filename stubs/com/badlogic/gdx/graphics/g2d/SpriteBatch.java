/*
 * Stand-in for the LibGDX engine, written from this game's calls: the sprite batch. It gathers
 * vertices and counts the sprites each flush sends to the GPU, which draws nothing here.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch implements Batch {
    /** Sprites flushed since the host last cleared it. */
    public static int flushed;

    /** Vertices, 20 floats a sprite: x, y, colour, u, v at each of four corners. */
    public final float[] b_3 = new float[20 * 1000];
    /** Index of the next vertex float. */
    public int c = 0;
    /** The texture of the vertices gathered so far. */
    public Texture d;
    /** Between begin and end. */
    public boolean g = false;
    /** The projection matrix. */
    public final Matrix4 h = new Matrix4().a(Gdx.graphics.a(), Gdx.graphics.b());
    /** The packed colour. */
    public float i_3 = new Color().toFloatBits();

    /** Begin. */
    public void a() {
        if (g) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        g = true;
    }

    /** End. */
    public void c() {
        if (!g) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        d();
        d = null;
        g = false;
    }

    /** Sets the projection matrix. */
    public void a(Matrix4 projection) {
        if (g) d();
        h.set(projection);
    }

    /** Flush. */
    public void d() {
        flushed += c / 20;
        c = 0;
    }

    /** Flushes and switches to another texture. */
    public void a(Texture texture) {
        d();
        d = texture;
    }

    @Override
    public void a(Texture texture, float[] vertices) {
        if (!g) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        if (texture != d) a(texture);
        else if (c + vertices.length > b_3.length) d();
        System.arraycopy(vertices, 0, b_3, c, vertices.length);
        c += vertices.length;
    }
}
