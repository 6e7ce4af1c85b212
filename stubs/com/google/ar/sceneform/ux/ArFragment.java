// Stand-in for Sceneform's com.google.ar.sceneform.ux.ArFragment: the ready-made AR fragment that
// layouts declare (android:name="com.google.ar.sceneform.ux.ArFragment", id ux_fragment). All its
// behaviour is in BaseArFragment. Written for this project.
package com.google.ar.sceneform.ux;

public class ArFragment extends BaseArFragment {
    public ArFragment() {
    }
}
