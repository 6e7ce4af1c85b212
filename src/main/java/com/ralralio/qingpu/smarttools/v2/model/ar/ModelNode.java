/*
 * Sceneform Node subtype with no added behaviour, used for model nodes.
 */
package com.ralralio.qingpu.smarttools.v2.model.ar;

import com.google.ar.sceneform.Node;

public class ModelNode extends Node {}
