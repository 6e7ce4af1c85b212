// Stand-in for ARCore's com.google.ar.core.exceptions.NotYetAvailableException: thrown when the
// requested data (e.g. the camera image) is not available yet. Written for this project.
package com.google.ar.core.exceptions;

public class NotYetAvailableException extends Exception {
}
