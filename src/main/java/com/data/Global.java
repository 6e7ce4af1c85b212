/*
 * Static holder for the Application, null until some code assigns it.
 */
package com.data;

import android.app.Application;

public class Global {
    public static Application application;
}
