// Stand-in for ARCore's com.google.ar.core.Config: the session settings the app sets (light
// estimation). The stand-in device behaves the same whatever they are. Written for this project.
package com.google.ar.core;

public class Config {
    public enum LightEstimationMode {
        DISABLED,
        AMBIENT_INTENSITY,
        ENVIRONMENTAL_HDR
    }

    private LightEstimationMode lightEstimationMode = LightEstimationMode.AMBIENT_INTENSITY;

    public Config(Session session) {
    }

    Config(Config other) {
        this.lightEstimationMode = other.lightEstimationMode;
    }

    public Config setLightEstimationMode(LightEstimationMode mode) {
        this.lightEstimationMode = mode;
        return this;
    }
}
