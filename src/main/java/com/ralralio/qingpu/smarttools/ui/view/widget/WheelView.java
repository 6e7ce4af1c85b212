package com.ralralio.qingpu.smarttools.ui.view.widget;

/**
 * The wheel that OnWheelChangedListener, OnWheelClickedListener and OnWheelScrollListener name as the source of
 * their calls. Nothing in the app creates one, so only the type is kept.
 */
public class WheelView {
}
