package unnamed;

import android.graphics.PointF;

public final class Vector2D extends PointF {

    /**
     * Normalizes both arguments in place; a zero-length one stays zero and counts as angle 0.
     * Returns B's angle minus A's in degrees, unwrapped, so the result lies in (-360, 360).
     */
    public static float angleBetween(Vector2D vectorA, Vector2D vectorB) {
        vectorA.normalize();
        vectorB.normalize();

        return (float) ((180.0 / Math.PI)
                * (Math.atan2(vectorB.y, vectorB.x) - Math.atan2(vectorA.y, vectorA.x)));
    }

    private void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        if (length == 0) {
            return;
        }
        x /= length;
        y /= length;
    }
}
