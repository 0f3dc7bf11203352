/*
 * Stand-in for the LibGDX engine, written from this game's calls: a batch that sprites are drawn
 * into.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public interface Batch {
    /** Appends sprite vertices, 20 floats a sprite, drawn with the texture. */
    void a(Texture texture, float[] vertices);
}
