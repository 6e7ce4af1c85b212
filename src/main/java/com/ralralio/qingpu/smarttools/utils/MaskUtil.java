/*
 * Keeps the app's guide-mask flags, stored as booleans in SharedUtil preferences, in step with one
 * another. The key set depends on IS_SUPPORT_AR, which is read with a default of true, so devices
 * that never stored it take the AR branch. initMaskData reads a short list of flags and calls
 * setCheck to write one value across the longer list for the current mode. resetMaskValue writes
 * one value to every mask key in both modes at once. Each method also writes DISABLE_BACK to
 * match.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import library.utils.SharedKey;
import library.utils.SharedUtil;

public class MaskUtil {


    /**
     * Every read here defaults to true, so on a fresh install the first flag read is true and all
     * mode flags are set to true.
     */
    public static void initMaskData() {
        List<Boolean> list=new ArrayList<>();
        // The AR branch reads nine flags and the other branch four; the order of the list sets
        // which flag the loop below checks first.
        if(SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR,true)){
            list.add(SharedUtil.getPreferBool("MASK_CONNECT_CUBIT",true));
            list.add(SharedUtil.getPreferBool(SharedKey.MASK_ANCHOR_DONE,true));
            list.add(SharedUtil.getPreferBool("MASK_AR_SELECT_PHOTO_OBJECT",true));
            list.add(SharedUtil.getPreferBool("MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT",true));
            list.add(SharedUtil.getPreferBool("MASK_AR_PAINT_PAGE",true));
            list.add(SharedUtil.getPreferBool("MASK_AR_PAINT_CUBITLASERVIDEO",true));
            list.add(SharedUtil.getPreferBool("MASK_AR_PAINT_CHANGE_REALITY",true));
            list.add(SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY",true));
            list.add(SharedUtil.getPreferBool("MASK_CAMERA",true));
        }else{
            list.add(SharedUtil.getPreferBool(SharedKey.MASK_ADD_PROJECT,true));
            list.add(SharedUtil.getPreferBool(SharedKey.MASK_PHOTO,true));
            list.add(SharedUtil.getPreferBool("MASK_OBJECT_PHOTO_VIDEO",true));
            list.add(SharedUtil.getPreferBool(SharedKey.MASK_BACKGROUND,true));
        }
        int i=0;
        // Stops at the first true flag; for example, with flags false, false, true it writes
        // DISABLE_BACK false twice, then calls setCheck(true) and skips the rest. If every flag is
        // false, DISABLE_BACK ends false and setCheck is never called.
        for(boolean b:list) {
            Log.v("setCheck", "index:" + i + ":" + b);
            i++;
            if(b) {
                // Since b is true here, this turns DISABLE_BACK and every flag of the current mode
                // back to true.
                setCheck(b);
                break;
            }else{
                // Writes the same false value on each pass, so repeated passes leave DISABLE_BACK
                // false until a true flag is met.
                SharedUtil.setPreferBool(SharedKey.DISABLE_BACK,b);
            }
        }
    }

    /**
     * Writes checkable to DISABLE_BACK and to every mask flag of the current mode. It covers more
     * keys than initMaskData reads, so a flag such as MASK_AR_OBJECT_COMPLETE changes here even
     * though it was not checked.
     */
    public static void setCheck(boolean checkable) {
        Log.v("disable_back", "2:" + checkable);
        SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, checkable);
        // IS_SUPPORT_AR is read again rather than passed in, so it picks the same branch as
        // initMaskData only if the preference is unchanged between the two reads.
        if(SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR,true)) {
            SharedUtil.setPreferBool("MASK_CONNECT_CUBIT", checkable);
            SharedUtil.setPreferBool("MASK_AR_OBJECT_COMPLETE", checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_ANCHOR_DONE, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT, checkable);
            SharedUtil.setPreferBool("MASK_AR_SELECT_PHOTO_OBJECT", checkable);
            SharedUtil.setPreferBool("MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT", checkable);
            SharedUtil.setPreferBool("MASK_AR_PAINT_PAGE", checkable);
            SharedUtil.setPreferBool("MASK_AR_PAINT_CUBITLASERVIDEO", checkable);
            SharedUtil.setPreferBool("MASK_AR_PAINT_CHANGE_REALITY", checkable);
            SharedUtil.setPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", checkable);
            SharedUtil.setPreferBool("MASK_CAMERA", checkable);
        }else{
            SharedUtil.setPreferBool(SharedKey.MASK_ADD_PROJECT, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_PHOTO, checkable);
            SharedUtil.setPreferBool("MASK_OBJECT_PHOTO_VIDEO", checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_BACKGROUND, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_MEASURE_WIDTH, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_MEASURE_HEIGHT, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_CONNECT_DEVICE, checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_COMPLETE, checkable);
            SharedUtil.setPreferBool("MASK_AR_BG_COMPLETE", checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_FRONT_BACK, checkable);
            SharedUtil.setPreferBool("MASK_AR_OBJECT_COMPLETE", checkable);
            SharedUtil.setPreferBool("MASK_CHOOSE_TWO_GUIDE", checkable);
            SharedUtil.setPreferBool("MASK_AR_BACKGROUND_VIDEO", checkable);
            SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO", checkable);
            SharedUtil.setPreferBool("MASK_DESIGN_VIDEO", checkable);
            SharedUtil.setPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT, checkable);
        }
    }


    /**
     * Unlike setCheck, this ignores IS_SUPPORT_AR and writes checkable to the keys of both modes,
     * plus NEW_PROJECT and the first-play video keys ending in _FIRST. Calling it with true makes
     * every listed guide count as pending again.
     */
    public static void resetMaskValue(boolean checkable) {
        SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, checkable);
        SharedUtil.setPreferBool(SharedKey.NEW_PROJECT, checkable);
        SharedUtil.setPreferBool("MASK_DIRECTION", checkable);
        SharedUtil.setPreferBool("MASK_CONNECT_CUBIT", checkable);
        SharedUtil.setPreferBool("MASK_DESIGNANIMATION_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_CUBIT_GUIDE_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_CHOOSE_GUIDE", checkable);
        SharedUtil.setPreferBool("MASK_AR_WIDGET", checkable);

        SharedUtil.setPreferBool(SharedKey.MASK_BACKGROUND, checkable);
        SharedUtil.setPreferBool("MASK_AR_TAKE_PHOTO", checkable);
        SharedUtil.setPreferBool("MASK_AR_BG", checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_ADD_PROJECT, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_PHOTO, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_MEASURE_WIDTH, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_MEASURE_HEIGHT, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_CONNECT_DEVICE, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_COMPLETE, checkable);
        SharedUtil.setPreferBool("MASK_AR_BG_COMPLETE", checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_USE_CUBIT, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_COMPLETE_CUBIT, checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_FRONT_BACK, checkable);
        SharedUtil.setPreferBool("MASK_AR_OBJECT_COMPLETE", checkable);
        SharedUtil.setPreferBool("MASK_GUIDE_WIDGET", checkable);
        SharedUtil.setPreferBool("MASK_CHOOSE_TWO_GUIDE", checkable);
        SharedUtil.setPreferBool("MASK_AR_BACKGROUND_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO2", checkable);
        SharedUtil.setPreferBool("MASK_DESIGN_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_OBJECT_PHOTO_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_STARTUP_VIDEO", checkable);
        SharedUtil.setPreferBool(SharedKey.MASK_MEASUREMENT_CORRECT, checkable);

        SharedUtil.setPreferBool("MASK_AR_OBJECT", checkable);
        SharedUtil.setPreferBool("MASK_STARTUP_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_DESIGNANIMATION_VIDEO_FIRST", checkable);

        SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO_FIRST2", checkable);
        SharedUtil.setPreferBool("MASK_AR_BACKGROUND_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_OBJECT_PHOTO_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_GUIDANCE_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_CUBIT_GUIDE_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_CUBIT_GUIDE_VIDEO_FIRST", checkable);

        SharedUtil.setPreferBool(SharedKey.MASK_ANCHOR_DONE, checkable);
        SharedUtil.setPreferBool("MASK_AR_SELECT_PHOTO_OBJECT", checkable);
        SharedUtil.setPreferBool("MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT", checkable);
        SharedUtil.setPreferBool("MASK_AR_PAINT_PAGE", checkable);
        SharedUtil.setPreferBool("MASK_AR_PAINT_CUBITLASERVIDEO", checkable);
        SharedUtil.setPreferBool("MASK_AR_PAINT_CHANGE_REALITY", checkable);
        SharedUtil.setPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", checkable);

        SharedUtil.setPreferBool("MASK_WHEEL_BEGIN", checkable);
        SharedUtil.setPreferBool("MASK_WHEEL_SELECT", checkable);
        SharedUtil.setPreferBool("MASK_WHEEL_COMPLETE", checkable);

        SharedUtil.setPreferBool("MASK_CREATE_PATH", checkable);
        SharedUtil.setPreferBool("MASK_MEASUREMENT_PATH", checkable);

        SharedUtil.setPreferBool("MASK_CARTA_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_CARTA_VIDEO_FIRST", checkable);
        SharedUtil.setPreferBool("MASK_CAMERA", checkable);
        SharedUtil.setPreferBool("MASK_MEASURING_WITH_CUBIT_VIDEO", checkable);
        SharedUtil.setPreferBool("MASK_MEASURING_WITH_CUBIT_VIDEO_FIRST", checkable);
    }
}
