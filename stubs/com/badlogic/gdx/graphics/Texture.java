/*
 * Stand-in for the LibGDX engine, written from this game's calls: a texture read from a PNG on the
 * class path; only its size is kept.
 */
package com.badlogic.gdx.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public final class Texture {
    public final int width;
    public final int height;

    public Texture(String path) {
        try (InputStream in = Texture.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("no such file: " + path);
            BufferedImage image = ImageIO.read(in);
            width = image.getWidth();
            height = image.getHeight();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
