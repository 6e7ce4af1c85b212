// Stand-in for ARCore's com.google.ar.core.exceptions.CameraNotAvailableException: thrown when the
// camera could not be opened. Written for this project.
package com.google.ar.core.exceptions;

public class CameraNotAvailableException extends Exception {
}
