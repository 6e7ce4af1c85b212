// Stand-in for Sceneform's com.google.ar.sceneform.math.QuaternionEvaluator: lets an
// ObjectAnimator animate a Quaternion property (e.g. Node "localRotation") by spherical
// interpolation. Written for this project.
package com.google.ar.sceneform.math;

import android.animation.TypeEvaluator;

public class QuaternionEvaluator implements TypeEvaluator<Quaternion> {
    @Override
    public Quaternion evaluate(float fraction, Quaternion startValue, Quaternion endValue) {
        return Quaternion.slerp(startValue, endValue, fraction);
    }
}
