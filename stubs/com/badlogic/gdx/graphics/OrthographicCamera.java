/*
 * Stand-in for the LibGDX engine, written from this game's calls: an orthographic camera looking
 * down on the whole view.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

public final class OrthographicCamera {
    private final float viewportWidth;
    private final float viewportHeight;
    /** The combined projection and view. */
    public final Matrix4 f;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        f = new Matrix4().a(viewportWidth, viewportHeight);
    }

    /** The pick ray through a screen point, whose y runs down, into the world, whose y runs up. */
    public Ray a(float screenX, float screenY) {
        float worldX = screenX * viewportWidth / Gdx.graphics.a();
        float worldY = (Gdx.graphics.b() - screenY) * viewportHeight / Gdx.graphics.b();
        return new Ray(new Vector3(worldX, worldY, 0f), new Vector3(0f, 0f, -1f));
    }
}
