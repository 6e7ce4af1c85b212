/*
 * Realm record for one voice clip, keyed by identity, with its length, raw audio bytes, a type
 * code and a list of meter samples. Seek position and playing state are marked @Ignore, so they
 * live only in memory and are not restored when the record is read back.
 */
package library.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 语音数据
 */
public class VoiceModel extends RealmObject implements RealmModel, Serializable, Cloneable {
    @PrimaryKey
    private String identity;
    //语音时长
    private double duration;
    private byte[] data;
    /**
     * New records start with type 0 unless setType is called.
     */
    private int type = 0;
    //点数据
    private RealmList<Double> meters;

    /**
     * Playback position is held only in memory; Realm does not store it.
     */
    @Ignore
    private double seek;
    @Ignore
    private boolean isPlaying = false;

    public VoiceModel() {
        // Starting with an empty list means getMeters on a new record returns a list rather than
        // null, unless setMeters(null) is called.
        meters = new RealmList<>();
    }

    public double getSeek() {
        return seek;
    }

    public void setSeek(double seek) {
        this.seek = seek;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public RealmList<Double> getMeters() {
        return meters;
    }

    public void setMeters(RealmList<Double> meters) {
        this.meters = meters;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
