/* Stand-in for the LibGDX engine, written from this game's calls: intersection tests. */
package com.badlogic.gdx.math;

import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;

public class Intersector {
    /** Whether the ray meets the box, edges included, at or beyond its origin. */
    public static boolean a(Ray ray, BoundingBox box) {
        float[] origin = {ray.origin.a, ray.origin.b, ray.origin.c};
        float[] direction = {ray.direction.a, ray.direction.b, ray.direction.c};
        float[] min = {box.a.a, box.a.b, box.a.c};
        float[] max = {box.b.a, box.b.b, box.b.c};
        float near = 0f;
        float far = Float.POSITIVE_INFINITY;
        for (int axis = 0; axis < 3; axis++) {
            if (direction[axis] == 0f) {
                if (origin[axis] < min[axis] || origin[axis] > max[axis]) return false;
            } else {
                float toMin = (min[axis] - origin[axis]) / direction[axis];
                float toMax = (max[axis] - origin[axis]) / direction[axis];
                near = Math.max(near, Math.min(toMin, toMax));
                far = Math.min(far, Math.max(toMin, toMax));
            }
        }
        return near <= far;
    }
}
