package com.ralralio.qingpu.smarttools.model;

import java.io.Serializable;

/**
 * One advertising card: the drawable resource it shows.
 */
public class Advertise implements Serializable {
    private int drawId;

    public int getDrawId() {
        return drawId;
    }
}
