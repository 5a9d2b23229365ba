/*
 * Carries a frame's rotation in degrees, exactly as given to the constructor.
 */
package camera;

public final class ImageInfo {
    public final int rotationDegrees;

    public ImageInfo(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    public final int getRotationDegrees() {
        return rotationDegrees;
    }
}
