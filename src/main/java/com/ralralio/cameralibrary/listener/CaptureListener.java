package com.ralralio.cameralibrary.listener;

/**
 * Told by CaptureButton when a tap asks for a picture.
 */
public interface CaptureListener {
    void takePictures();
}
