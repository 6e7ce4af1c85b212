/*
 * Holds one distance entry: its display text, its numeric value, a position index and two integer
 * tags. type defaults to 1, index to -1 and dataType to 0. The three-argument constructor sets
 * only the text, value and index, so type and dataType keep their defaults.
 */
package com.ralralio.qingpu.smarttools.v2.model;

public class CalPathData {

    private String disStr;
    private double disInt;
    private int type = 1;
    /**
     * -1 remains after the no-argument constructor until setIndex is called.
     */
    private int index=-1;
    private int dataType=0;

   public int getType() {
      return type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public CalPathData() {

   }

    public CalPathData(String disStr, double disInt,int index) {
        this.disStr = disStr;
        this.disInt = disInt;
        this.index=index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDisStr() {
       return disStr;
   }

   public void setDisStr(String disStr) {
       this.disStr = disStr;
   }

   public double getDisInt() {
       return disInt;
   }

   public void setDisInt(double disInt) {
       this.disInt = disInt;
   }
}
