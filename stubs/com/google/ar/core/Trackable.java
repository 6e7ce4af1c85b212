// Stand-in for ARCore's com.google.ar.core.Trackable: something ARCore tracks in the world (here
// only the stand-in device's planes). Written for this project.
package com.google.ar.core;

public interface Trackable {
}
