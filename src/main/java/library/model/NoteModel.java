/*
 * Holds one note as a Realm record with an in-memory layer on top. Realm stores the string ids,
 * the text, the photo bytes, the name, the colour string, the update time, the items JSON string
 * and the x/y floats. The fields marked @Ignore are the hide, saved, need-show and in-range flags,
 * the decoded Bitmap and the items list; they live only in the Java object and are not written by
 * Realm. The constructor fills in defaults, and setIdentity and setPic each also update a second
 * field.
 */
package library.model;

import android.graphics.Bitmap;

import com.example.baseble.R;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import library.utils.ImageUtils;
import library.utils.Static;

public class NoteModel extends RealmObject implements Serializable, Cloneable {

    @PrimaryKey
    private String id;
    private String identity;//同步辨识号
    private String activity_id;//所属设计id
    private String bond_track_id;//所属轨迹id
    private String text;
    @Ignore
    private boolean isHide;

    private byte[] pic;//照片信息
    @Ignore
    private Bitmap bitmap;
    @Ignore
    private boolean isSaved;
    private boolean valid;
    private String name;
    private String color_hex;
    private long update_time;
    private String items_json;
    @Ignore
    List<NoteContentModel> items;
    private float x;
    private float y;

    @Ignore
    private boolean isNeedShow;
    @Ignore
    private boolean isInRange;


    public NoteModel() {
        super();
        // Starts as an empty string rather than null, so readers get "" until a track id is set.
        setBond_track_id("");
        setColor_hex("0x3367A0");
        // Reads the default title from app resources through Static.CONTEXT, so that context must
        // be set before any NoteModel is constructed.
        setName(Static.CONTEXT.getString(R.string.note_title));
        items = new ArrayList<>();
        isHide = false;
        // isSaved is the one flag the constructor turns on, so a freshly built note counts as
        // saved.
        isSaved=true;
        isNeedShow=false;
        isInRange=false;
    }

    public List<NoteContentModel> getItems() {
        return items;
    }

    public void setItems(List<NoteContentModel> items) {
        this.items = items;
    }

    public String getBond_track_id() {
        return bond_track_id;
    }

    public void setBond_track_id(String bond_track_id) {
        this.bond_track_id = bond_track_id;
    }

    public String getColor_hex() {
        return color_hex;
    }

    public void setColor_hex(String color_hex) {
        this.color_hex = color_hex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItems_json() {
        return items_json;
    }

    public void setItems_json(String items_json) {
        this.items_json = items_json;
    }

    public boolean isHide() {
        return isHide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public byte[] getPic() {
        return pic;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
        // A null array stores null but leaves any earlier bitmap in place. A non-null array is
        // decoded at once through ImageUtils.byteToBitmap, so bitmap follows the latest non-null
        // photo bytes.
        if(pic!=null){
            setBitmap(ImageUtils.byteToBitmap(pic));
        }

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        // Identity is also copied into the primary key id, so calling this overwrites any id given
        // earlier through setId.
        setId(identity);
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the pic array, the Bitmap and the items
     * list with this note.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isNeedShow() {
        return isNeedShow;
    }

    public void setNeedShow(boolean needShow) {
        isNeedShow = needShow;
    }

    public boolean isInRange() {
        return isInRange;
    }

    public void setInRange(boolean inRange) {
        isInRange = inRange;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
