package camera;

import android.media.Image;

// A camera frame. A frame straight from the camera holds its own image.
public final class ImageProxy {
    public final ImageInfo imageInfo;
    public final ImageProxy imageHolder;
    public final Image image;
    public int closeCount;

    public ImageProxy(ImageInfo imageInfo, Image image) {
        this.imageInfo = imageInfo;
        this.imageHolder = this;
        this.image = image;
    }

    public final Image getImage() {
        return image;
    }

    public final void close() {
        closeCount++;
        if (image != null) {
            image.close();
        }
    }
}
