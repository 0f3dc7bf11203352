/* Stand-in for the LibGDX engine, written from this game's calls: a 2D vector, x d and y e. */
package com.badlogic.gdx.math;

public final class Vector2 {
    public float d;
    public float e;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        d = x;
        e = y;
    }

    public Vector2(Vector2 other) {
        this(other.d, other.e);
    }

    /** Set. */
    public Vector2 a(Vector2 other) {
        return a(other.d, other.e);
    }

    /** Set. */
    public Vector2 a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    /** Scale. */
    public Vector2 a(float scalar) {
        return a(d * scalar, e * scalar);
    }

    /** Length. */
    public float a() {
        return (float) Math.sqrt(d * d + e * e);
    }

    /** Subtract. */
    public Vector2 b(Vector2 other) {
        return b(other.d, other.e);
    }

    /** Subtract. */
    public Vector2 b(float x, float y) {
        return a(d - x, e - y);
    }

    /** Rotates by degrees, counter-clockwise. */
    public Vector2 b(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        return a(d * cos - e * sin, d * sin + e * cos);
    }

    /** Normalise; a zero vector stays zero. */
    public Vector2 b() {
        float length = a();
        return length == 0f ? this : a(1f / length);
    }

    /** Add. */
    public Vector2 c(Vector2 other) {
        return c(other.d, other.e);
    }

    /** Add. */
    public Vector2 c(float x, float y) {
        return a(d + x, e + y);
    }

    /** Angle from the x axis, counter-clockwise, in degrees from 0 up to 360. */
    public float c() {
        float angle = (float) Math.toDegrees(Math.atan2(e, d));
        return angle < 0f ? angle + 360f : angle;
    }

    /** Dot product. */
    public float d(Vector2 other) {
        return d * other.d + e * other.e;
    }

    /** Distance. */
    public float e(Vector2 other) {
        float dx = other.d - d;
        float dy = other.e - e;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
