package com.belmerio.galaxywarsdefence.entities;

/** Health fractions below which a turret shows low and medium health. */
public final class Thresholds {
    public static final float lowHealth = 0.25f;
    public static final float midHealth = 0.5f;
}
