/*
 * Holds process-wide background state: one photo background, the most recently used wall and a
 * list of wall infos. All of it lives in static fields that any caller reads or replaces directly,
 * and reset() clears the three together.
 */
package com.ralralio.qingpu.smarttools.model;

import com.ralralio.qingpu.smarttools.v2.model.ar.NewWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;

import java.util.ArrayList;
import java.util.List;

import library.model.PhotoBg;
import library.servise.SmartWheelConfig;

public class BackgroundData {

    private static BackgroundData dataHandler;

    private static PhotoBg PhotoBg=null;
    private static NewWall lastWall=null;
    private static List<WallInfo> wallInfoList=new ArrayList<>();

    /**
     * Lazily creates a single object with a double-checked null test, locking on
     * SmartWheelConfig's class; the object carries no state of its own because every field is
     * static.
     */
    public static BackgroundData getInstance() {
        if (dataHandler == null) {
            synchronized (SmartWheelConfig.class) {
                if (dataHandler == null) {
                    dataHandler = new BackgroundData();
                }
            }
        }
        return dataHandler;
    }

    public static NewWall getLastWall() {
        return lastWall;
    }

    public static void setLastWall(NewWall lastWall) {
        BackgroundData.lastWall = lastWall;
    }

    public static PhotoBg getPhotoBg() {
        return PhotoBg;
    }

    public static void setPhotoBg(PhotoBg photoBg) {
        PhotoBg = photoBg;
    }

    /**
     * Returns the shared list itself, so adding to it changes what every other caller sees.
     */
    public static List<WallInfo> getWallInfoList() {
        return wallInfoList;
    }

    public static void setWallInfoList(List<WallInfo> wallInfoList) {
        BackgroundData.wallInfoList = wallInfoList;
    }

    public static void reset(){
        PhotoBg =null;
        lastWall=null;
        // A fresh list replaces the old one instead of clearing it, so references fetched before
        // reset keep their old entries.
        wallInfoList=new ArrayList<>();
    }
}
