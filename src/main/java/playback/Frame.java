/*
 * A frame's timestamp, size and rotation in degrees, all fixed at construction.
 */
package playback;

public final class Frame {
    public final long timestamp;
    public final int width;
    public final int height;
    /**
     * Raw degrees as given; Rotation.fromDegrees can map them to a quarter turn.
     */
    public final int degrees;

    public Frame(long timestamp, int width, int height, int degrees) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.degrees = degrees;
    }
}
