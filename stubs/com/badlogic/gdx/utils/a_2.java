/* Stand-in for the LibGDX engine, written from this game's calls: the short name of Array. */
package com.badlogic.gdx.utils;

public class a_2<T> extends Array<T> {
}
