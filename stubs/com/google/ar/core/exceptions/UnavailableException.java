// Stand-in for ARCore's com.google.ar.core.exceptions.UnavailableException: thrown when AR is not
// available (the base of the Unavailable* exceptions). Written for this project.
package com.google.ar.core.exceptions;

public class UnavailableException extends Exception {
    public UnavailableException() {
    }

    public UnavailableException(String message) {
        super(message);
    }
}
