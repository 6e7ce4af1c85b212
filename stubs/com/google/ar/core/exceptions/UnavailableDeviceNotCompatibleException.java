// Stand-in for ARCore's com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException:
// thrown when the device cannot run AR. Written for this project.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends UnavailableException {
    public UnavailableDeviceNotCompatibleException() {
    }

    public UnavailableDeviceNotCompatibleException(String message) {
        super(message);
    }
}
