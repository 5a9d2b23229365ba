package media;

public final class FrameInfo {
    public final int width;
    public final int height;
    // Degrees the frame is to be turned by: 0, 90, 180 or 270.
    public final int rotation;

    public FrameInfo(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
