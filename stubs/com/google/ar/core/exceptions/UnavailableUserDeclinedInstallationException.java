// Stand-in for ARCore's com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException:
// thrown when the user declined to install ARCore. Written for this project.
package com.google.ar.core.exceptions;

public class UnavailableUserDeclinedInstallationException extends UnavailableException {
    public UnavailableUserDeclinedInstallationException() {
    }

    public UnavailableUserDeclinedInstallationException(String message) {
        super(message);
    }
}
