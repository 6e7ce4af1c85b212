/*
 * Builds analytics strings by joining values read through SharedUtil with ";". stopWheel places
 * project type, folder, project name, distance, total distance and area into one string. It stores
 * that string under the key "loadMeasurement" and hands the map to EVENT_TRACK.
 */
package library.utils;

import java.util.HashMap;
import java.util.Map;

public class TrackEvent {

    public static void EVENT_TRACK(String eventName) {
    }

    /**
     * For example, type "A", folder "F" and project "P" give "A;F;P".
     */
    public static String geTypeFolderProjectName() {
        String projectType = SharedUtil.getPreferStr(SharedKey.PROJECTTYPE),folderName = SharedUtil.getPreferStr(SharedKey.FOLDERNAME),projectName = SharedUtil.getPreferStr(SharedKey.PROJECTNAME);
        return projectType+";"+folderName+";"+projectName;
    }

    public static void EVENT_TRACK(String eventName, Map params) {
    }

    public static void stopWheel() {
        Map paramsMap = new HashMap();
        String projectType = SharedUtil.getPreferStr(SharedKey.PROJECTTYPE),folderName = SharedUtil.getPreferStr(SharedKey.FOLDERNAME),projectName = SharedUtil.getPreferStr(SharedKey.PROJECTNAME);
        String distance = SharedUtil.getPreferStr(SharedKey.CATA_DISTANCE);
        String totalDistance = SharedUtil.getPreferStr(SharedKey.CATA_TOTAL_DISTANCE);
        String area = SharedUtil.getPreferStr(SharedKey.CATA_AREA);
        // Field order is fixed by position, so the six values must be read back in this same
        // order.
        String loadMeasurement = projectType+";"+folderName+";"+projectName+";"+distance+";"+totalDistance+";"+area;
        paramsMap.put("loadMeasurement", loadMeasurement);
        EVENT_TRACK("Guide Mode Buttons", paramsMap);
    }
}
