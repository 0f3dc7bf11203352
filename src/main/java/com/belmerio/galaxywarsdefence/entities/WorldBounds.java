package com.belmerio.galaxywarsdefence.entities;

/** The world's edges, the 800 by 480 view. */
public final class WorldBounds {
    public static final float minX = 0f;
    public static final float maxX = 800f;
    public static final float minY = 0f;
    public static final float maxY = 480f;
}
