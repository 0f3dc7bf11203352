/* Stand-in for the LibGDX engine, written from this game's calls: the short name of Intersector. */
package com.badlogic.gdx.math;

public class b extends Intersector {
}
