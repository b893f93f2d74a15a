/*
 * Grows an axis-aligned box to include points sent through a 4x4 column-major matrix, with a
 * perspective divide unless the transform is affine.
 */
package channels;

import io.flutter.plugin.editing.j_2;

/** Widens bounds {minX, maxX, minY, maxY} by points mapped through a 4x4 column-major matrix. */
public class BoundsAccumulator {
    private final boolean affine;
    private final double[] matrix, bounds;

    public BoundsAccumulator(j_2 plugin, boolean affine, double[] matrix, double[] bounds) {
        this.affine = affine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public void include(double x, double y) {
        final double[] m = matrix;
        // Non-affine points divide by w taken from the bottom row; with the identity matrix except
        // m[15]=2, point (4,6) gets w=2 and maps to (2,3).
        final double w = affine ? 1.0 : m[3] * x + m[7] * y + m[15];
        // In column-major order the translation sits at indices 12 and 13, so m[12] and m[13]
        // shift x and y.
        final double tx = (m[0] * x + m[4] * y + m[12]) / w;
        final double ty = (m[1] * x + m[5] * y + m[13]) / w;
        // The caller's array is updated in place, and min and max can only widen the box.
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
