/*
 * Pairs a project with an optional file for one row of a design list, along with two timestamps
 * and three flags that drive a selection mode. initSelect enters the mode, and resetCanSelect and
 * resetValue each leave it in a different way.
 */
package com.ralralio.qingpu.smarttools.model;

import library.model.FileModel;
import library.model.ProjectModel;

public class DesginListModel {
    /**
     * Both timestamps stay 0 until a caller sets them.
     */
    private long updateTime =0;
    private long createTime =0;
    private boolean canSelect=false;
    private boolean isSelect=false;
    private boolean makeGroup =false;
    private ProjectModel projectModel;
    private FileModel fileModel;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Either model may be null; a null fileModel only makes the row unselectable once initSelect
     * runs.
     */
    public DesginListModel(ProjectModel projectModel, FileModel fileModel) {
        this.projectModel = projectModel;
        this.fileModel = fileModel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isMakeGroup() {
        return makeGroup;
    }

    public void setMakeGroup(boolean makeGroup) {
        this.makeGroup = makeGroup;
    }

    public FileModel getFileModel() {
        return fileModel;
    }

    public void setFileModel(FileModel fileModel) {
        this.fileModel = fileModel;
    }

    public ProjectModel getProjectModel() {
        return projectModel;
    }

    public void setProjectModel(ProjectModel projectModel) {
        this.projectModel = projectModel;
    }

    /**
     * Starts a selection round by dropping any earlier pick and marking the row as grouped. The
     * row is selectable only when fileModel is non-null, so a row holding just a project can never
     * be picked.
     */
    public void initSelect(){
        isSelect=false;
        makeGroup=true;
        if(fileModel!=null){
            canSelect=true;
        }else{
            canSelect=false;
        }
    }

    /**
     * Ends the mode but keeps isSelect unchanged.
     */
    public void resetCanSelect(){
        makeGroup=false;
        canSelect=false;
    }
    /**
     * Unlike resetCanSelect, this clears the pick but leaves canSelect as it was.
     */
    public void resetValue(){
        makeGroup=false;
        isSelect=false;
    }
}
