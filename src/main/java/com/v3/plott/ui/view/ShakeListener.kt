/*
 * Turns accelerometer samples into shake callbacks. start registers this object with the sensor
 * service at game rate. onSensorChanged compares each accepted sample with the previous one, and a
 * fast enough change invokes the callback given to setOnShakeListener. The last sample and its
 * time are kept between calls. Without a sensor service or an accelerometer, start registers
 * nothing and no shake is reported.
 */
package com.v3.plott.ui.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Accelerometer shake detector. It starts listening when created; stop and start pause and resume
 * it.
 */
class ShakeListener(private val context: Context) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    /**
     * Null until set, so shakes before then are ignored.
     */
    private var onShakeListener: (() -> Unit)? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var lastUpdateTime = 0L

    init {
        start()
    }

    fun setOnShakeListener(listener: () -> Unit) {
        onShakeListener = listener
    }

    fun start() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    /**
     * Samples at most every UPDATE_INTERVAL ms. A shake is a change of acceleration faster than
     * SPEED_THRESHOLD, in hundredths of m/s² per ms.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val now = System.currentTimeMillis()
        val interval = now - lastUpdateTime
        if (interval < UPDATE_INTERVAL) return
        lastUpdateTime = now
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ
        lastX = x
        lastY = y
        lastZ = z
        // Example: a change of (3, 0, 4) over 100 ms gives 5 / 100 * 10000 = 500, which is under
        // the threshold. The first sample is measured from time 0, so it only seeds the last
        // values.
        val speed = sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000
        if (speed >= SPEED_THRESHOLD) {
            onShakeListener?.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val SPEED_THRESHOLD = 3000
        private const val UPDATE_INTERVAL = 70
    }
}
