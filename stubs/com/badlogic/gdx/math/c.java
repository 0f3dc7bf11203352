/* Stand-in for the LibGDX engine, written from this game's calls: the short name of MathUtils. */
package com.badlogic.gdx.math;

public class c extends MathUtils {
}
