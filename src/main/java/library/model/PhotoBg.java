package library.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A background photo for a drawing: the decoded image, its encoded bytes, its size and its centre
 * on the drawing plane. The bitmap is not serialised.
 */
public class PhotoBg implements Serializable {
    private transient Bitmap image;
    private byte[] imageBytes;
    private float width;
    private float height;
    private float center_x;
    private float center_y;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getCenter_x() {
        return center_x;
    }

    public void setCenter_x(float center_x) {
        this.center_x = center_x;
    }

    public float getCenter_y() {
        return center_y;
    }

    public void setCenter_y(float center_y) {
        this.center_y = center_y;
    }
}
