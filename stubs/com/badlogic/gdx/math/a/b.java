/* Stand-in for the LibGDX engine, written from this game's calls: the short name of Ray. */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

public class b extends Ray {
    public b(Vector3 origin, Vector3 direction) {
        super(origin, direction);
    }
}
