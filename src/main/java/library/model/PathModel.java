package library.model;

import java.io.Serializable;

/**
 * One row of a path list: the path's colour (hex as stored on the path) and name, its position in
 * the list (the track index), whether the path is hidden, and whether the row is the "add a new
 * path" entry rather than a path.
 */
public class PathModel implements Serializable {
    private String color;
    private String name;
    private boolean addNewPath;
    private int index;
    private boolean hide;

    public PathModel(String color, String name, boolean addNewPath, int index) {
        this.color = color;
        this.name = name;
        this.addNewPath = addNewPath;
        this.index = index;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAddNewPath() {
        return addNewPath;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
