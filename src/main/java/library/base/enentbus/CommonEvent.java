/*
 * A tagged event object: it pairs a string tag with an untyped payload, and both can be replaced
 * after construction through setters. The static string constants are the tag values that this
 * codebase uses for canvas selection, background and foreground data, photo and AR object
 * commands, measurement, file operations and warnings. Code that sends an event picks one of these
 * constants as the tag, and code that receives it reads the tag to decide how to cast and use the
 * payload.
 */
package library.base.enentbus;

public class CommonEvent<T> {
    //事件标签
    public static final String CANVASSELECT="canvasSelect";
    public static final String UN_CANVASSELECT="un_canvasSelect";

    public static final String COMMAND_ALL_BG_DATA="command_all_bg_data";
    public static final String COMMAND_BG_DATA="command_bg_data";
    public static final String COMMAND_FG_DATA="command_fg_data";
    public static final String COMMAND_UPDATE_FILELIST="Command_update_filelist";

    public static final String COMMAND_PHOTO_OBJECT="COMMAND_PHOTO_OBJECT";
    public static final String COMMAND_PHOTO_OBJECT_EDIT="COMMAND_PHOTO_OBJECT_EDIT";
    public static final String COMMAND_PHOTO_OBJECT_FONT="COMMAND_PHOTO_OBJECT_FONT";
    public static final String COMMAND_PHOTO_OBJECT_BACK="COMMAND_PHOTO_OBJECT_BACK";
    public static final String COMMAND_AR_OBJECT="COMMAND_AR_OBJECT";
    public static final String COMMAND_AR_OBJECT_EDIT="COMMAND_AR_OBJECT_EDIT";
    public static final String COMMAND_NONE_3D_OBJECT="COMMAND_NONE_3D_OBJECT";
    public static final String COMMAND_AR_POLYGON_WITHOUT_PROJECT="COMMAND_AR_POLYGON_WITHOUT_PROJECT";
    public static final String COMMAND_AR_OBJECT_WITHOUT_PROJECT="COMMAND_AR_OBJECT_WITHOUT_PROJECT";

    public static final String COMMAND_ADD_NOTE="COMMAND_ADD_NOTE";

    public static final String COMMAND_SET_DR_ENABLE="command_set_dr_enable";
    public static final String COMMAND_SET_DR_UNENABLE="command_set_dr_unenable";
    public static final String COMMAND_REMIND_CAN_NOT_ADD_OBJECT="command_remind_can_not_add_object";
    public static final String COMMAND_TURN_TO_EDIT_OBJECT="command_turn_to_edit_object";
    public static final String COMMAND_SHOW_DISATANCE="command_show_disatance";
    public static final String COMMAND_SET_ANCHOR_LENGTH="command_set_anchor_length";
    public static final String COMMAND_SET_OBJECT_LENGHT="command_set_object_lenght";
    public static final String COMMAND_SHOW_PLOTTINGSCALE="command_show_plottingScale";

    public static final String COMMAND_UPDATE_OPEN_IV="command_update_open_iv";

    public static final String COMMAND_OBJECT_PHOTO_BG_MEASUREMENT="command_object_photo_bg_measurement";
    public static final String COMMAND_CANVAS_BG_MEASUREMENT="command_canvas_bg_measurement";

    public static final String COMMAND_IMPORT_FILE="command_import_file";
    public static final String COMMAND_MOVE_FILE="command_move_file";
    public static final String COMMAND_DUPLICATE_FILE="COMMAND_DUPLICATE_FILE";
    public static final String COMMAND_SHOW_WARN_INFO="COMMAND_SHOW_WARN_INFO";
    public static final String COMMAND_MODIFY_MONOLATERAL="command_modify_monolateral";


    /**
     * Identifies the kind of event, normally one of the constants above; nothing checks that, so
     * any string or null is accepted.
     */
    private String tag ;
    /**
     * Held as Object whatever T is, so readers must cast it to the type the tag implies.
     */
    private Object data;

    /**
     * Stores both arguments exactly as given, with no validation; either may be null.
     */
    public CommonEvent(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
