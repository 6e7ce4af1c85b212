/*
 * Holds one item of note content, mapped to and from JSON through fastjson field names for its
 * time, type and value strings. It also carries a position index and optional attached image and
 * voice objects. clone gives a shallow copy.
 */
package library.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.realm.annotations.Ignore;

import java.io.Serializable;

public class NoteContentModel implements Serializable, Cloneable {

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Index defaults to 0 for a new item.
     */
    private int index = 0;


    public DBImage getDbImage() {
        return dbImage;
    }

    public void setDbImage(DBImage dbImage) {
        this.dbImage = dbImage;
    }

    @Ignore
    private DBImage dbImage = null;

    @Ignore
    private VoiceModel voiceModel = null;


    /**
     * Each JSON key is pinned to the exact field name, so the capitalized keys are read and
     * written unchanged.
     */
    @JSONField(name = "PTNoteItemTimeKey")
    private String PTNoteItemTimeKey;
    @JSONField(name = "PTNoteItemTypeKey")
    private String PTNoteItemTypeKey;
    @JSONField(name = "PTNoteItemValueKey")
    private String PTNoteItemValueKey;

    public String getPTNoteItemTypeKey() {
        return PTNoteItemTypeKey;
    }

    public void setPTNoteItemTypeKey(String PTNoteItemTypeKey) {
        this.PTNoteItemTypeKey = PTNoteItemTypeKey;
    }

    public String getPTNoteItemValueKey() {
        return PTNoteItemValueKey;
    }

    public void setPTNoteItemValueKey(String PTNoteItemValueKey) {
        this.PTNoteItemValueKey = PTNoteItemValueKey;
    }


    public String getPTNoteItemTimeKey() {
        return PTNoteItemTimeKey;
    }

    public void setPTNoteItemTimeKey(String PTNoteItemTimeKey) {
        this.PTNoteItemTimeKey = PTNoteItemTimeKey;
    }



    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same DBImage and
     * VoiceModel objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public VoiceModel getVoiceModel() {
        return voiceModel;
    }

    public void setVoiceModel(VoiceModel voiceModel) {
        this.voiceModel = voiceModel;
    }
}
