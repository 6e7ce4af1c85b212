/*
 * Holds one background image placed on a drawing as a Realm row: its placement (center point,
 * rotation and scale), a share rectangle, fill type, validity, encoded image bytes with a separate
 * original copy, and a reference height and length. drawing_id ties the row to a drawing, while
 * identity is the primary key. Three fields are marked @Ignore and live only in memory: a decoded
 * Bitmap, a Base64 string and a selection flag. Only setLowimage does more than assign, because it
 * also writes decoded bytes into image.
 */
package library.model;

import android.graphics.Bitmap;
import android.util.Base64;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class DrawingBackgroundImageModel extends RealmObject implements Serializable, Cloneable {
    /**
     * 描述: 绘图识别对象id
     */
    @PrimaryKey
    private String identity;

    /**
     * 描述: 绘图id
     */
    private String drawing_id;

    /**
     * 描述: 基点
     */
    private float center_x;
    private float center_y;

    /**
     * 描述: 旋转角度
     */
    private float rotateAngle;

    /***
     * 描述: 缩放比例
     */
    private float img_scale;

    /**
     * 描述: 分享图片相对原图的点.
     */
    private float share_height;

    private float share_width;

    private float share_x;

    private float share_y;

    /**
     * 描述: 有效性
     */
    private boolean valid;

    /**
     * Persisted image bytes; besides setImage, setLowimage replaces them with its decoded input
     * whenever that input is non-null.
     */
    private  byte[] image;
    /**
     * 单独使用, 存储原始图片.
     */
    private byte[] originalImage;
    /***
     * 填充类型
     */
    private int fillType;

    /***
     * 描述: 图片 用于内存暂时使用, 不持久化这个数据.
     */
    @Ignore
    private Bitmap image_bitmap;

    /**
     * Base64 text kept only in memory; Realm does not store it, so after a reload only the bytes
     * it was decoded into remain, in image.
     */
    @Ignore
    private String lowimage;

    /**
     * 描述: 是否选中, 不持久化.
     */
    @Ignore
    private boolean isSelect;

    /***
     * 参照的绘图的数据源
     */
    private double height;
    /**
     * Stored as doubles, unlike the float placement fields above.
     */
    private double length;

    public DrawingBackgroundImageModel() {

    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public int getFillType() {
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }


    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }


    public String getDrawing_id() {
        return drawing_id;
    }

    public void setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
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

    public float getImg_scale() {
        return img_scale;
    }

    public void setImg_scale(float img_scale) {
        this.img_scale = img_scale;
    }

    public Bitmap getImage_bitmap() {
        return image_bitmap;
    }

    public void setImage_bitmap(Bitmap image_bitmap) {
        this.image_bitmap = image_bitmap;
    }


    public String getLowimage() {
        return lowimage;
    }

    /**
     * Stores the string first, then decodes it with Base64.decode using flag value 64 and passes
     * the bytes to setImage, overwriting any bytes set earlier. A null string clears lowimage but
     * leaves image as it was. If Base64.decode throws IllegalArgumentException on malformed text,
     * lowimage has already been assigned while image keeps its old bytes.
     */
    public void setLowimage(String lowimage) {
        this.lowimage = lowimage;
        if (null != lowimage) {
            byte[] bytes = Base64.decode(lowimage, 64);
            setImage(bytes);
        }
    }

    public float getShare_x() {
        return share_x;
    }

    public void setShare_x(float share_x) {
        this.share_x = share_x;
    }

    public float getShare_y() {
        return share_y;
    }

    public void setShare_y(float share_y) {
        this.share_y = share_y;
    }

    public float getShare_width() {
        return share_width;
    }

    public void setShare_width(float share_width) {
        this.share_width = share_width;
    }

    public float getShare_height() {
        return share_height;
    }

    public void setShare_height(float share_height) {
        this.share_height = share_height;
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares the same image, originalImage and
     * Bitmap objects, and changing bytes in one array shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public byte[] getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(byte[] originalImage) {
        this.originalImage = originalImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
