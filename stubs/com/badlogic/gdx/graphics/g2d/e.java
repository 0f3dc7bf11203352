/* Stand-in for the LibGDX engine, written from this game's calls: the short name of the sprite. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class e extends Sprite {
    public e() {
    }

    public e(m texture, int width, int height) {
        super(texture, width, height);
    }
}
