/*
 * Stand-in for RxLifecycle's RxAppCompatActivity: the published artifact extends the pre-AndroidX support
 * AppCompatActivity, so it cannot sit in an AndroidX app. The app only uses it as a base class and as the type of
 * the activity handed to view models and dialogs; it calls none of the lifecycle-binding members, so this is a
 * plain androidx AppCompatActivity.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
