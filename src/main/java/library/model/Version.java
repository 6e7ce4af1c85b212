/*
 * Realm record for the database version, bundle version and sync identity, keyed by id. Setting
 * the identity also writes it into id, so the identity serves as the primary key.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Version extends RealmObject implements Serializable {

    @PrimaryKey
    private String id;
    //数据库版本
    private String version;
    //Bundle版本
    private String bundle;
    //同步标识
    private String identity;

    public Version() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        // Keeps id equal to identity; a later setId with another value breaks that match.
        this.identity = identity;
        this.id = identity;
    }

}
