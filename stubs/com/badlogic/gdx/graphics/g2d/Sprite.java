/*
 * Stand-in for the LibGDX engine, written from this game's calls: a sprite, a region drawn with a
 * position, size, origin, rotation, scale and colour.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
    private final float[] vertices = new float[20];
    private final Color color = new Color();
    private float x, y, width, height, originX, originY, rotation;
    private float scaleX = 1f, scaleY = 1f;

    public Sprite() {
    }

    /** The region at the texture's top left corner of the given size, with the origin at its centre. */
    public Sprite(Texture texture, int width, int height) {
        L = texture;
        O = width / (float) texture.width;
        P = height / (float) texture.height;
        Q = width;
        R = height;
        a(width, height);
        d(width / 2f, height / 2f);
    }

    /** Takes the region's texture, coordinates and size. */
    public void a(TextureRegion region) {
        L = region.L;
        M = region.M;
        N = region.N;
        O = region.O;
        P = region.P;
        Q = region.Q;
        R = region.R;
        a(Q, R);
    }

    /** Size. */
    public void a(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Flips the texture coordinates across either axis. */
    public void a(boolean flipX, boolean flipY) {
        if (flipX) {
            float u = M;
            M = O;
            O = u;
        }
        if (flipY) {
            float v = N;
            N = P;
            P = v;
        }
    }

    /** Position of the bottom left corner. */
    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Colour. */
    public void b(float red, float green, float blue, float alpha) {
        color.set(red, green, blue, alpha);
    }

    /** The vertices: bottom left, top left, top right and bottom right, each x, y, colour, u, v. */
    public float[] c() {
        float[] cornerX = {0f, 0f, width, width};
        float[] cornerY = {0f, height, height, 0f};
        float[] u = {M, M, O, O};
        float[] v = {P, N, N, P};
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float packed = color.toFloatBits();
        for (int corner = 0; corner < 4; corner++) {
            float localX = (cornerX[corner] - originX) * scaleX;
            float localY = (cornerY[corner] - originY) * scaleY;
            vertices[corner * 5] = x + originX + localX * cos - localY * sin;
            vertices[corner * 5 + 1] = y + originY + localX * sin + localY * cos;
            vertices[corner * 5 + 2] = packed;
            vertices[corner * 5 + 3] = u[corner];
            vertices[corner * 5 + 4] = v[corner];
        }
        return vertices;
    }

    /** Origin, from the bottom left corner, that rotation and scale turn about. */
    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** Rotation in degrees, counter-clockwise. */
    public void d(float degrees) {
        rotation = degrees;
    }

    /** Rotates by degrees, counter-clockwise. */
    public void e(float degrees) {
        rotation += degrees;
    }

    /** Scale. */
    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Uniform scale. */
    public void f(float scale) {
        e(scale, scale);
    }

    /** Width. */
    public float f() {
        return width;
    }

    /** Height. */
    public float g() {
        return height;
    }

    /** The colour. */
    public Color j() {
        return color;
    }

    /** Draws the sprite into the batch. */
    public void a(Batch batch) {
        batch.a(L, c());
    }
}
