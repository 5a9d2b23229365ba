/*
 * Quarter-turn rotations that convert to and from degrees.
 */
package playback;

public enum Rotation {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270;

    public static Rotation fromDegrees(int degrees) {
        // floorMod keeps negatives in range, then division rounds down: -90 gives 270 and index 3,
        // ROTATE_270; 135 gives index 1, ROTATE_90.
        return values()[Math.floorMod(degrees, 360) / 90];
    }

    public final int getDegrees() {
        return ordinal() * 90;
    }
}
