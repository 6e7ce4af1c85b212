/*
 * Models one mark placed in an activity. It keeps persisted data (position as x/y and
 * latitude/longitude, heading, shape, index, distance, path and picture bytes, text, track
 * settings) alongside many @Ignore fields that Realm does not store. Persisted values are read and
 * written through the realmGet$/realmSet$ methods, so a proxy subclass can redirect them. @Ignore
 * fields, such as edit, selection, lock, hide, delete and temporary-coordinate state, are plain
 * fields set directly. The constructor sets their defaults. As with the map model, setIdentity
 * also sets the primary key.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.library_model_MarkModelRealmProxyInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import library.view.MarkType;

/**
 * Cloneable is paired with the public clone override below. Serializable covers the plain field
 * values.
 */
public class MarkModel extends RealmObject implements Serializable,Cloneable,library_model_MarkModelRealmProxyInterface{

    /**
     * Latitude, longitude and heading are package-private rather than private. Their public
     * accessors still go through the realmGet$/realmSet$ methods.
     */
    double latitude;

    double longitude;

    float heading;

    /**
     * Shape code. The constructor defaults it to the WheelMarkStyleCircle value.
     */
    private int shape;

    @Ignore
    private boolean isNote;

    public boolean isNote() {
        return isNote;
    }

    public void setNote(boolean note) {
        isNote = note;
    }


    /**
     * Primary key. It is written by setId and also by setIdentity.
     */
    @PrimaryKey
    private String id;
    @Ignore
    private boolean lock;

    private String activity_id;

    private int mark_index;

    private float x;

    private float y;

    private double distance;

    private byte[] related_path;

    private byte[] pic;

    private String text;

    private boolean valid;

    /**
     * tmpDistance is an in-memory distance, separate from the persisted distance field.
     */
    @Ignore
    private double tmpDistance;

    private String identity;
    private boolean isOut;

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public double getTmpDistance() {
        return tmpDistance;
    }

    public void setTmpDistance(double tmpDistance) {
        this.tmpDistance = tmpDistance;
    }

    /**
     * style is in memory only. It is reset to 0 in the constructor.
     */
    @Ignore
    private int style;


    public int getShape() {
        return realmGet$shape();
    }

    public void setShape(int shape) {
        realmSet$shape(shape);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public float getHeading() {
        return realmGet$heading();
    }

    public void setHeading(float heading) {
        realmSet$heading(heading);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getActivity_id() {
        return realmGet$activity_id();
    }

    public void setActivity_id(String activity_id) {
        realmSet$activity_id(activity_id);
    }

    public int getMark_index() {
        return realmGet$mark_index();
    }

    public void setMark_index(int mark_index) {
        realmSet$mark_index(mark_index);
    }

    public float getX() {
        return realmGet$x();
    }

    public void setX(float x) {
        realmSet$x(x);
    }

    public float getY() {
        return realmGet$y();
    }

    public void setY(float y) {
        realmSet$y(y);
    }

    public double getDistance() {
        return realmGet$distance();
    }

    public void setDistance(double distance) {
        realmSet$distance(distance);
    }

    public byte[] getRelated_path() {
        return realmGet$related_path();
    }

    public void setRelated_path(byte[] related_path) {
        realmSet$related_path(related_path);
    }

    public byte[] getPic() {
        return realmGet$pic();
    }

    public void setPic(byte[] pic) {
        realmSet$pic(pic);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    /**
     * The getter uses the get prefix rather than is, so bean-style tools see this property as
     * "valid".
     */
    public boolean getValid() {
        return realmGet$valid();
    }

    public void setValid(boolean valid) {
        realmSet$valid(valid);
    }
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * pointIndex starts at -1 from the constructor rather than the default 0.
     */
    @Ignore
    private int pointIndex;

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    @Ignore
    private boolean isInEditModel;
    @Ignore
    private boolean isDisSelect;

    public boolean isDisSelect() {
        return isDisSelect;
    }

    public void setDisSelect(boolean disSelect) {
        isDisSelect = disSelect;
    }

    public boolean isInEditModel() {
        return isInEditModel;
    }

    public void setInEditModel(boolean inEditModel) {
        isInEditModel = inEditModel;
    }

    /**
     * isSaved defaults to true in the constructor, so a new mark starts out counted as saved until
     * cleared.
     */
    @Ignore
    private boolean isSaved;
    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public String getIdentity() {
        return realmGet$identity();
    }

    /**
     * Writes identity and then the primary key with the same value. setId alone changes only the
     * key.
     */
    public void setIdentity(String identity) {
        realmSet$identity(identity);
        realmSet$id(identity);
    }

    private boolean track_closed;

    private int track_index;

    /**
     * oldId is an in-memory string with no default. It stays null until setOldId is called.
     */
    @Ignore
    private String oldId;

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public boolean isOut() {
        return realmGet$isOut();
    }

    public void setOut(boolean out) {
        realmSet$isOut(out);
    }

    @Ignore
    boolean isHide;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }


    public boolean isTrack_closed() {
        return realmGet$track_closed();
    }

    public void setTrack_closed(boolean track_closed) {
        realmSet$track_closed(track_closed);
    }

    /**
     * On a Realm proxy the object context is injected first, so the following realmSet$ calls for
     * shape and heading reach the proxy. The defaults give a circle shape, heading 0, pointIndex
     * -1, an empty pathIndexList, tmp coordinates of 0, not calculated, clickable, out of path,
     * saved, visible, not selected and not in edit mode.
     */
    public MarkModel(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        style=0;//普通的路标
        isSaved=true;
        isHide=false;
        isDisSelect=false;
        realmSet$shape(MarkType.WheelMarkStyleCircle.getValue());
        isInEditModel=false;
        realmSet$heading(0);
        pointIndex=-1;
        pathIndexList=new ArrayList<>();
        tmpX=0;
        tmpY=0;
        hasCal=false;
        canClick=true;
        outOfPath=true;
    }

    /**
     * Object.clone copies fields shallowly. The clone shares the same pathIndexList, byte arrays
     * and strings as the original, so adding to one mark's path index list shows up in its clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getTrack_index() {
        return realmGet$track_index();
    }

    /**
     * canClick and outOfPath are in-memory flags. The constructor sets both to true.
     */
    @Ignore
    private boolean canClick;

    @Ignore
    private boolean outOfPath;

    /**
     * pathIndexList is created empty in the constructor. The setter replaces the list reference
     * itself, and null is accepted.
     */
    @Ignore
    private List<Integer> pathIndexList;

    public void setTrack_index(int track_index) {
        realmSet$track_index(track_index);
    }
    /**
     * tmpX and tmpY hold a snapshot of the coordinates. The constructor zeroes them, and
     * saveTempCoordinates fills them.
     */
    @Ignore
    private float tmpX;

    public float getTmpX() {
        return tmpX;
    }

    public void setTmpX(float tmpX) {
        this.tmpX = tmpX;
    }

    public float getTmpY() {
        return tmpY;
    }

    public void setTmpY(float tmpY) {
        this.tmpY = tmpY;
    }

    @Ignore
    private float tmpY;

    public boolean isHasCal() {
        return hasCal;
    }

    public void setHasCal(boolean hasCal) {
        this.hasCal = hasCal;
    }

    /**
     * hasCal is an in-memory flag that starts false.
     */
    @Ignore
    private boolean hasCal;

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public boolean isOutOfPath() {
        return outOfPath;
    }

    public void setOutOfPath(boolean outOfPath) {
        this.outOfPath = outOfPath;
    }

    public List<Integer> getPathIndexList() {
        return pathIndexList;
    }

    public void setPathIndexList(List<Integer> pathIndexList) {
        this.pathIndexList = pathIndexList;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    /**
     * isDel and fromMark are in-memory flags. Their Java default is false, and the constructor
     * does not set them.
     */
    @Ignore
    private boolean isDel;

    @Ignore
    private boolean fromMark;

    public boolean isFromMark() {
        return fromMark;
    }

    public void setFromMark(boolean fromMark) {
        this.fromMark = fromMark;
    }

    /**
     * Copies the current x and y, read through the Realm accessors, into tmpX/tmpY. For example, a
     * mark at (120, 45) leaves tmpX=120 and tmpY=45 until the next call, even after x and y move.
     */
    public void saveTempCoordinates(){
        this.tmpX=getX();
        this.tmpY=getY();
    }

    /**
     * The realmGet$ and realmSet$ methods below satisfy the proxy interface. Here each one only
     * reads or assigns its own field.
     */
    @Override
    public String realmGet$activity_id() {
        return activity_id;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public float realmGet$heading() {
        return heading;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identity() {
        return identity;
    }

    @Override
    public boolean realmGet$isOut() {
        return isOut;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public int realmGet$mark_index() {
        return mark_index;
    }

    @Override
    public byte[] realmGet$pic() {
        return pic;
    }

    @Override
    public byte[] realmGet$related_path() {
        return related_path;
    }

    @Override
    public int realmGet$shape() {
        return shape;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public boolean realmGet$track_closed() {
        return track_closed;
    }

    @Override
    public int realmGet$track_index() {
        return track_index;
    }

    @Override
    public boolean realmGet$valid() {
        return valid;
    }

    @Override
    public float realmGet$x() {
        return x;
    }

    @Override
    public float realmGet$y() {
        return y;
    }

    @Override
    public void realmSet$activity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$heading(float heading) {
        this.heading = heading;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$identity(String identity) {
        this.identity = identity;
    }

    @Override
    public void realmSet$isOut(boolean isOut) {
        this.isOut = isOut;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mark_index(int mark_index) {
        this.mark_index = mark_index;
    }

    @Override
    public void realmSet$pic(byte[] pic) {
        this.pic = pic;
    }

    @Override
    public void realmSet$related_path(byte[] related_path) {
        this.related_path = related_path;
    }

    @Override
    public void realmSet$shape(int shape) {
        this.shape = shape;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$track_closed(boolean track_closed) {
        this.track_closed = track_closed;
    }

    @Override
    public void realmSet$track_index(int track_index) {
        this.track_index = track_index;
    }

    @Override
    public void realmSet$valid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void realmSet$x(float x) {
        this.x = x;
    }

    @Override
    public void realmSet$y(float y) {
        this.y = y;
    }
}
