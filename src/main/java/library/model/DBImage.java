/*
 * Realm-persisted record that stores image bytes under an identity primary key. imagePath is
 * marked @Ignore, so it lives only on the in-memory object and is read and written directly rather
 * than through the realm accessors.
 */
package library.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.library_model_DBImageRealmProxyInterface;

import java.io.Serializable;

/**
 *背景图保存对象
 */

public class DBImage extends RealmObject implements Serializable,Cloneable, library_model_DBImageRealmProxyInterface {
   @PrimaryKey
   private String identity;
   private byte[] data;
   @Ignore
   private String imagePath;

   /**
    * No defaults are set, so identity and data start null until their setters run.
    */
   public DBImage() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).realm$injectObjectContext();
      }
   }

   public String getIdentity () {
      return realmGet$identity();
   }

   public void setIdentity (String identity) {
      realmSet$identity(identity);
   }

   public byte[] getData() {
      return realmGet$data();
   }

   /**
    * The byte array is stored by reference through realmSet$data, and no size or null check is
    * made.
    */
   public void setData(byte[] data) {
      realmSet$data(data);
   }

   public String getImagePath() {
      return imagePath;
   }

   public void setImagePath(String imagePath) {
      this.imagePath = imagePath;
   }

   @Override
   public byte[] realmGet$data() {
      return data;
   }

   @Override
   public String realmGet$identity() {
      return identity;
   }

   @Override
   public void realmSet$data(byte[] data) {
      this.data = data;
   }

   @Override
   public void realmSet$identity(String identity) {
      this.identity = identity;
   }

}
