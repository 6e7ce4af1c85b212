package com.ralralio.qingpu.smarttools.model;

import com.google.ar.sceneform.collision.Ray;

/**
 * A ray from the camera through a screen point, built by the AR screens' hit tests; origin and
 * direction come from Ray.
 */
public class HitTestRay extends Ray {
}
