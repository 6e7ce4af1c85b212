/*
 * Holds one list row's data as plain fields with getters and setters. Three methods at the end
 * move the row between normal and multi-select mode by setting select, showSelect and moveStatus
 * together. The rest of the class only stores what it is given and neither checks nor derives any
 * value. Being Serializable, a row can be written whole, together with the FileModel and
 * ObjectModel it refers to.
 */
package library.model;

import java.io.Serializable;

/**
 * One row of the file, project and library lists: a project, folder, picture or widget, with
 * what the row shows (name, thumbnail, times, device type, drawable, an object's size) and its selection state:
 * select (ticked), showSelect (the tick box shows) and moveStatus (the list is in multi-select
 * mode, where a tap ticks instead of opening). type holds a FileType name.
 */
public class BaseStructureModel implements Serializable {
    private String id;
    private String name;
    private String type;
    private long create_time;
    private long update_time;
    /**
     * Held by reference: the setter stores the caller's array and the getter hands back the same
     * array, so changes made to it show in the row.
     */
    private byte[] thumb_image;
    private String filePath;
    private int level;
    private String location;
    private int devicetType;
    /**
     * The three flags can also be set one by one through their setters; only the methods at the
     * end keep them consistent for the two modes.
     */
    private boolean select;
    private boolean showSelect;
    private boolean moveStatus;
    /**
     * Serialising the row also serialises this field and objectModel, so each must be Serializable
     * when set, or writing fails with NotSerializableException.
     */
    private FileModel fileModel;
    private ObjectModel objectModel;
    private int drawable;
    private int widgetModelType;
    private float width;
    private float height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public byte[] getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(byte[] thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDevicetType() {
        return devicetType;
    }

    public void setDevicetType(int devicetType) {
        this.devicetType = devicetType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public boolean isMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(boolean moveStatus) {
        this.moveStatus = moveStatus;
    }

    public FileModel getFileModel() {
        return fileModel;
    }

    public void setFileModel(FileModel fileModel) {
        this.fileModel = fileModel;
    }

    public ObjectModel getObjectModel() {
        return objectModel;
    }

    public void setObjectModel(ObjectModel objectModel) {
        this.objectModel = objectModel;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getWidgetModelType() {
        return widgetModelType;
    }

    public void setWidgetModelType(int widgetModelType) {
        this.widgetModelType = widgetModelType;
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

    /**
     * Unticks the row.
     */
    public void resetValue() {
        // Only the tick is cleared; showSelect and moveStatus stay as they are, so a row in
        // multi-select mode keeps its box, now empty.
        select = false;
    }

    /**
     * Enters multi-select mode: the tick box shows, unticked.
     */
    public void initSelect() {
        // All three flags are set at once so a row entering the mode never carries an old tick
        // into it.
        moveStatus = true;
        showSelect = true;
        select = false;
    }

    /**
     * Leaves multi-select mode: no tick box, unticked.
     */
    public void resetCanSelect() {
        // Clearing moveStatus returns taps to opening the row; select is cleared too so no tick
        // survives into a later multi-select session.
        moveStatus = false;
        showSelect = false;
        select = false;
    }
}
