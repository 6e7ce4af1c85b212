/*
 * Plain serializable pair of a float scale value and its unit string; with no defaults, the scale
 * starts at 0 and unitStr is null until set.
 */
package library.model;

import java.io.Serializable;

/**
 * 类的作用      比例尺
 */
public class PlottingScale implements Serializable{

    private float plottingScale;//比例尺
    private String unitStr; //单位字符串

    public float getPlottingScale() {
        return plottingScale;
    }

    public void setPlottingScale(float plottingScale) {
        this.plottingScale = plottingScale;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }
}
