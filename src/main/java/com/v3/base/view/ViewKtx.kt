/*
 * Adds View extensions that set a click listener ignoring taps too soon after the last one: 800 ms
 * for click, 500 ms for normalClick.
 */
package com.v3.base.view

import android.util.Log
import android.view.View

fun View.click(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val gap = System.currentTimeMillis() - lastClick
            // Stamped even on dropped taps, so with click, taps at t, t+600 and t+1200 ms fire
            // only once, since each later gap is 600.
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800) {
                Log.v("BleManager gap", "invoke:")
                action()
            }
        }


    })
}

fun View.normalClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val gap = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500) {
                Log.v("BleManager gap1", "invoke:")
                action()
            }
        }


    })
}
