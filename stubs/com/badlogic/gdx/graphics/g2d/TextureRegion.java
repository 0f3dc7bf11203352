/* Stand-in for the LibGDX engine, written from this game's calls: a texture region. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    /** The texture. */
    public Texture L;
    /** Texture coordinates u, v, u2 and v2. */
    public float M, N, O, P;
    /** Width and height in pixels. */
    public int Q, R;
}
