/*
 * Upgrades the stored Realm schema from any earlier version through a chain of steps keyed on
 * oldVersion. Each block matches one version, edits the schema and increments oldVersion, so the
 * following if matches next and an old database walks through every later step in order. A
 * database at version 2, for example, runs the blocks for 2, 3, 4 and onward. Most edits are
 * guarded by contains or hasField checks, so classes or fields already present are left alone
 * instead of being added twice. newVersion is only logged, never compared.
 */
package library.utils;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema  schema = realm.getSchema();
        Log.v("MyMigration3","oldVersion"+ oldVersion +"newVersion:"+newVersion);
        // Version 0 to 1 drops thumb_image and re-adds it as byte[], discarding whatever that
        // field held in every FileModel row. It has no hasField guard, so it relies on the field
        // being present.
        if (oldVersion == 0) {
            schema.get("FileModel")
                    .removeField("thumb_image")
                    .addField("thumb_image",byte[].class);
            oldVersion += 1;
        }

        if (oldVersion == 1) {
            // Each WidgetModel field is checked on its own, so a schema that already has one of
            // them still gets the other.
            RealmObjectSchema widget = schema.get("WidgetModel");
            if (!widget.hasField("back_foreground_image")) {
                widget.addField("back_foreground_image", byte[].class);
            }
            if (!widget.hasField("anchorsJson")) {
                widget.addField("anchorsJson", String.class);
            }
            oldVersion += 1;
        }

        // Creates DrawingBackgroundImageModel when absent, or completes an existing one. identity
        // is added before addPrimaryKey because a primary key can only be set on a field that
        // already exists.
        if (oldVersion == 2) {
            RealmObjectSchema imageModelSchema;
            if (!schema.contains("DrawingBackgroundImageModel")) {
                imageModelSchema = schema.create("DrawingBackgroundImageModel");
            } else {
                imageModelSchema = schema.get("DrawingBackgroundImageModel");
            }
            if(!imageModelSchema.hasPrimaryKey()){
                if (!imageModelSchema.hasField("identity")) {
                    imageModelSchema.addField("identity", String.class);
                }
                imageModelSchema.addPrimaryKey("identity");
            }
            if (!imageModelSchema.hasField("image")) {
                imageModelSchema.addField("image", byte[].class);
            }
            if (!imageModelSchema.hasField("valid")) {
                imageModelSchema.addField("valid", boolean.class);
            }
            if (!imageModelSchema.hasField("identity")) {
                imageModelSchema.addField("identity", String.class);
            }
            if (!imageModelSchema.hasField("drawing_id")) {
                imageModelSchema.addField("drawing_id", String.class);
            }
            if (!imageModelSchema.hasField("length")) {
                imageModelSchema.addField("length", double.class);
            }
            if (!imageModelSchema.hasField("height")) {
                imageModelSchema.addField("height", double.class);
            }
            if (!imageModelSchema.hasField("center_x")) {
                imageModelSchema.addField("center_x", float.class);
            }
            if (!imageModelSchema.hasField("center_y")) {
                imageModelSchema.addField("center_y", float.class);
            }
            if (!imageModelSchema.hasField("img_scale")) {
                imageModelSchema.addField("img_scale", float.class);
            }
            oldVersion += 1;
        }

        // The boxed types Float, Boolean and Integer create nullable fields. Existing
        // WheelPathModel, WidgetModel and FileModel rows therefore read null for rotation,
        // ovalStatus and type rather than 0 or false.
        if (oldVersion == 3) {
            Log.v("MyMigration3","oldVersion"+ oldVersion +"newVersion:"+newVersion);
            RealmObjectSchema wheel = schema.get("WheelPathModel");
            if (!wheel.hasField("rotation")) {
                Log.v("MyMigration3","rotation");
                wheel.addField("rotation", Float.class);
            }
            RealmObjectSchema widget = schema.get("WidgetModel");
            if (!widget.hasField("ovalStatus")) {
                Log.v("MyMigration3","ovalStatus");
                widget.addField("ovalStatus", Boolean.class);
            }
            RealmObjectSchema fileModel = schema.get("FileModel");
            if (!fileModel.hasField("type")) {
                Log.v("MyMigration3","type");
                fileModel.addField("type", Integer.class);
            }
            //新建对象模型建表ObjectModel
            if (!schema.contains("ObjectModel")) {
                Log.v("MyMigration3","ObjectModel");
                // ObjectModel is created here with no fields; this step sets up none of its
                // columns.
                schema.create("ObjectModel");
            }

            RealmObjectSchema GPSPathModelSchema;
            //新建GPS经纬度曲线对象数据表GPSPathModel
            if (!schema.contains("GPSPathModel")) {
                GPSPathModelSchema = schema.create("GPSPathModel");
            } else {
                GPSPathModelSchema = schema.get("GPSPathModel");
            }
            if (!GPSPathModelSchema.hasField("id")) {
                // Passing FieldAttribute.PRIMARY_KEY adds id and makes it the primary key in one
                // call, unlike the two-step identity setup in version 2.
                GPSPathModelSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            }
            if (!GPSPathModelSchema.hasField("activity_id")) {
                GPSPathModelSchema.addField("activity_id", String.class);
            }
            if (!GPSPathModelSchema.hasField("point_data")) {
                GPSPathModelSchema.addField("point_data", byte[].class);
            }

            // CubitMapPathMode is created or completed field by field, the same way as
            // GPSPathModel, and both carry activity_id and a byte[] point_data.
            RealmObjectSchema CubitMapPathModeSchema;
            //新建曲线对象数据表CubitMapPathMode
            if (!schema.contains("CubitMapPathMode")) {
                CubitMapPathModeSchema = schema.create("CubitMapPathMode");
            } else {
                CubitMapPathModeSchema = schema.get("CubitMapPathMode");
            }
            if (!CubitMapPathModeSchema.hasField("id")) {
                CubitMapPathModeSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            }
            if (!CubitMapPathModeSchema.hasField("mapType")) {
                CubitMapPathModeSchema.addField("mapType", int.class);
            }
            if (!CubitMapPathModeSchema.hasField("activity_id")) {
                CubitMapPathModeSchema.addField("activity_id", String.class);
            }
            if (!CubitMapPathModeSchema.hasField("pointsJson")) {
                CubitMapPathModeSchema.addField("pointsJson", String.class);
            }
            if (!CubitMapPathModeSchema.hasField("point_data")) {
                CubitMapPathModeSchema.addField("point_data", byte[].class);
            }
            oldVersion += 1;
        }
        // Version 4 to 5 extends WheelPathModel, DrawingBackgroundImageModel, WidgetModel,
        // MarkModel and NoteModel. Primitive types such as boolean, int and long give non-null
        // fields, so existing rows get false or 0.
        if(oldVersion == 4){
            RealmObjectSchema wheel = schema.get("WheelPathModel");
            if (!wheel.hasField("track_closed")) {
                Log.v("MyMigration5","track_closed");
                wheel.addField("track_closed",boolean.class);
            }
            if (!wheel.hasField("calculation_json")) {
                wheel.addField("calculation_json",String.class);
            }
            if(!wheel.hasField("track_index")){
                wheel.addField("track_index",int.class);
            }
            if(!wheel.hasField("colorHex")){
                wheel.addField("colorHex",String.class);
            }
            if(!wheel.hasField("name")){
                wheel.addField("name",String.class);
            }
            if(!wheel.hasField("fake")){//是否只是用来展示
                wheel.addField("fake",boolean.class);
            }
            RealmObjectSchema DrawingBackgroundImageModeSchema;
            // The contains check creates DrawingBackgroundImageModel on demand before
            // originalImage is added, in case the class is still absent at this point.
            if (!schema.contains("DrawingBackgroundImageModel")) {
                DrawingBackgroundImageModeSchema = schema.create("DrawingBackgroundImageModel");
            } else {
                DrawingBackgroundImageModeSchema = schema.get("DrawingBackgroundImageModel");
            }
            if (!DrawingBackgroundImageModeSchema.hasField("originalImage")) {
                DrawingBackgroundImageModeSchema.addField("originalImage", byte[].class);
            }

            RealmObjectSchema WidgetModelSchema = schema.get("WidgetModel");
            if(!WidgetModelSchema.hasField("rotateAngle")){
                WidgetModelSchema.addField("rotateAngle",float.class);
            }
            if(!WidgetModelSchema.hasField("collected")){
                WidgetModelSchema.addField("collected",boolean.class);
            }

            RealmObjectSchema MarkModelSchema = schema.get("MarkModel");
            if(!MarkModelSchema.hasField("track_closed")){
                MarkModelSchema.addField("track_closed",boolean.class);
            }
            if(!MarkModelSchema.hasField("track_index")){
                MarkModelSchema.addField("track_index",int.class);
            }

            RealmObjectSchema noteModelSchema = schema.get("NoteModel");
            if(!noteModelSchema.hasField("update_time")){
                noteModelSchema.addField("update_time",long.class);
            }

            oldVersion += 1;
        }

        // Version 5 to 6 repeats the rotateAngle and update_time checks from version 4. Their
        // hasField guards make them no-ops where version 4 already ran, so only calculation_json
        // on WidgetModel is new there.
        if(oldVersion == 5){
            RealmObjectSchema WidgetModelSchema = schema.get("WidgetModel");
            if(!WidgetModelSchema.hasField("rotateAngle")){
                WidgetModelSchema.addField("rotateAngle",float.class);
            }
            if(!WidgetModelSchema.hasField("calculation_json")){
                WidgetModelSchema.addField("calculation_json",String.class);
            }
            RealmObjectSchema noteModelSchema = schema.get("NoteModel");
            if(!noteModelSchema.hasField("update_time")){
                noteModelSchema.addField("update_time",long.class);
            }
            oldVersion += 1;
        }
        // Version 6 to 7 makes no schema change; it only advances oldVersion so the chain reaches
        // the version 7 block.
        if(oldVersion == 6){
            oldVersion += 1;
        }
        if(oldVersion == 7){
            // Widget3DModel gets identity as its primary key, plus drawing_id, closed and a byte[]
            // point_data. fillType is then added to DrawingBackgroundImageModel, creating that
            // class first if needed.
            RealmObjectSchema widget3DSchema;
            if (!schema.contains("Widget3DModel")) {
                widget3DSchema = schema.create("Widget3DModel");
            } else {
                widget3DSchema = schema.get("Widget3DModel");
            }
            if (!widget3DSchema.hasField("identity")) {
                widget3DSchema.addField("identity", String.class, FieldAttribute.PRIMARY_KEY);
            }
            if (!widget3DSchema.hasField("drawing_id")) {
                widget3DSchema.addField("drawing_id", String.class);
            }
            if (!widget3DSchema.hasField("closed")) {
                widget3DSchema.addField("closed", boolean.class);
            }
            if (!widget3DSchema.hasField("point_data")) {
                widget3DSchema.addField("point_data", byte[].class);
            }

            RealmObjectSchema DrawingBackgroundImageModeSchema;
            if (!schema.contains("DrawingBackgroundImageModel")) {
                DrawingBackgroundImageModeSchema = schema.create("DrawingBackgroundImageModel");
            } else {
                DrawingBackgroundImageModeSchema = schema.get("DrawingBackgroundImageModel");
            }
            if (!DrawingBackgroundImageModeSchema.hasField("fillType")) {
                DrawingBackgroundImageModeSchema.addField("fillType", int.class);
            }

            oldVersion += 1;
        }

        // Versions 8 and 9 each add one FileModel field, puzzle_in_save_objs and then
        // calculation_json, creating the class first if it is missing.
        if(oldVersion ==8){
            RealmObjectSchema fileModelSchema;
            if (!schema.contains("FileModel")) {
                fileModelSchema = schema.create("FileModel");
            } else {
                fileModelSchema = schema.get("FileModel");
            }
            if (!fileModelSchema.hasField("puzzle_in_save_objs")) {
                fileModelSchema.addField("puzzle_in_save_objs", boolean.class);
            }

            oldVersion += 1;
        }
        if(oldVersion ==9){
            RealmObjectSchema fileModelSchema;
            if (!schema.contains("FileModel")) {
                fileModelSchema = schema.create("FileModel");
            } else {
                fileModelSchema = schema.get("FileModel");
            }
            if (!fileModelSchema.hasField("calculation_json")) {
                fileModelSchema.addField("calculation_json", String.class);
            }

            oldVersion += 1;
        }
        if(oldVersion ==10){
            // Unlike the earlier steps on this class, there is no contains check here, so this
            // step relies on DrawingBackgroundImageModel having been created by an earlier one.
            RealmObjectSchema backImageSchema = schema.get("DrawingBackgroundImageModel");
            if (!backImageSchema.hasField("rotateAngle")) {
                backImageSchema.addField("rotateAngle", float.class);
            }
            oldVersion += 1;
        }
        // Version 11 to 12 adds four String fields to NoteModel, then creates two new classes.
        if(oldVersion == 11){
            RealmObjectSchema noteModelSchema = schema.get("NoteModel");
            if(!noteModelSchema.hasField("bond_track_id")){
                noteModelSchema.addField("bond_track_id",String.class);
            }
            if(!noteModelSchema.hasField("color_hex")){
                noteModelSchema.addField("color_hex",String.class);
            }
            if(!noteModelSchema.hasField("name")){
                noteModelSchema.addField("name",String.class);
            }
            if(!noteModelSchema.hasField("items_json")){
                noteModelSchema.addField("items_json",String.class);
            }
            RealmObjectSchema dbImage;
            // DBImage and VoiceModel get their fields only when the class is created here. If a
            // class with that name already exists, it is left as it is and none of these fields
            // are checked or added.
            if(!schema.contains("DBImage")){
                dbImage = schema.create("DBImage");
                dbImage.addField("identity",String.class,FieldAttribute.PRIMARY_KEY);
                dbImage.addField("data",byte[].class);
            }
            RealmObjectSchema voiceModel;
            if(!schema.contains("VoiceModel")){
                voiceModel = schema.create("VoiceModel");
                voiceModel.addField("identity",String.class,FieldAttribute.PRIMARY_KEY);
                voiceModel.addField("data",byte[].class);
                voiceModel.addField("duration",double.class);
                // meters is a RealmList of Double values, so each VoiceModel holds a list of
                // numbers rather than a single column value.
                voiceModel.addRealmListField("meters",Double.class);
            }
            oldVersion += 1;
        }

        // Version 12 to 13 adds the author String to FileModel.
        if(oldVersion == 12){
            RealmObjectSchema fileModelSchema = schema.get("FileModel");
            if(!fileModelSchema.hasField("author")){
                fileModelSchema.addField("author",String.class);
            }
            oldVersion += 1;
        }

        // Version 13 to 14 adds style to WheelPathModel, and shape, latitude, longitude and
        // heading to MarkModel. All are primitives, so existing rows read 0.
        if (oldVersion == 13) {
            RealmObjectSchema wheel = schema.get("WheelPathModel");
            if (!wheel.hasField("style")) {
                wheel.addField("style", int.class);
            }
            RealmObjectSchema mark = schema.get("MarkModel");
            if (!mark.hasField("shape")) {
                mark.addField("shape", int.class);
            }
            if (!mark.hasField("latitude")) {
                mark.addField("latitude", double.class);
            }
            if (!mark.hasField("longitude")) {
                mark.addField("longitude", double.class);
            }
            if (!mark.hasField("heading")) {
                mark.addField("heading", float.class);
            }
            oldVersion += 1;
        }

        if(oldVersion == 14){
            // There is no contains check here, so this step relies on VoiceModel having been
            // created in the version 11 step.
            RealmObjectSchema voiceModel = schema.get("VoiceModel");
            if(!voiceModel.hasField("type")){
                voiceModel.addField("type",int.class);
            }
            oldVersion += 1;
        }

        // Version 15 creates or completes CartaListModel with id as its primary key plus six
        // fields: trackIndex as int and colorHex, name, activityId, distance and identity as
        // String.
        if(oldVersion == 15){
            RealmObjectSchema cartaListModel;
            if(!schema.contains("CartaListModel")){
                cartaListModel = schema.create("CartaListModel");
            }else {
                cartaListModel = schema.get("CartaListModel");
            }
            if(!cartaListModel.hasField("id")){
                cartaListModel.addField("id",String.class,FieldAttribute.PRIMARY_KEY);
            }
            if(!cartaListModel.hasField("trackIndex")){
                cartaListModel.addField("trackIndex",int.class);
            }
            if(!cartaListModel.hasField("colorHex")){
                cartaListModel.addField("colorHex",String.class);
            }
            if(!cartaListModel.hasField("name")){
                cartaListModel.addField("name",String.class);
            }
            if(!cartaListModel.hasField("activityId")){
                cartaListModel.addField("activityId",String.class);
            }
            if(!cartaListModel.hasField("distance")){
                cartaListModel.addField("distance",String.class);
            }
            if(!cartaListModel.hasField("identity")){
                cartaListModel.addField("identity",String.class);
            }
        }
    }
}
