/*
 * Keeps one BaseStructureModel in a static field that is shared across the app, read and replaced
 * through static methods, and set back to null by reset(). getInstance lazily builds a single
 * object under a lock on SmartWheelConfig's class, though the data is held outside that object.
 */
package com.ralralio.qingpu.smarttools.model;

import library.model.BaseStructureModel;
import library.servise.SmartWheelConfig;

public class LibraryData {
    private static LibraryData dataHandler;

    private static BaseStructureModel data =null;

    public static LibraryData getInstance() {
        if (dataHandler == null) {
            synchronized (SmartWheelConfig.class) {
                if (dataHandler == null) {
                    dataHandler = new LibraryData();
                }
            }
        }
        return dataHandler;
    }

    public static void reset(){
        data =null;
    }

    public static BaseStructureModel getData() {
        return data;
    }

    public static void setData(BaseStructureModel p_data) {
        data = p_data;
    }
}
