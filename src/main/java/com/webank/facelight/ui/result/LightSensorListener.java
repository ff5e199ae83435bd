/*
 * Keeps the fragment's latest ambient light reading as a string of whole lux, ignores other sensor
 * types, and logs an error for a null event or sensor.
 */
package com.webank.facelight.ui.result;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.webank.normal.tools.WLogger;

class LightSensorListener implements SensorEventListener {
    final FaceFragment fragment;
    LightSensorListener(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null){
            if(event.sensor != null){
                if(event.sensor.getType() == Sensor.TYPE_LIGHT){
                    float f = event.values[0];
                    // Readings are clamped and then truncated, so 123456.7 is stored as "100000"
                    // and 42.9 as "42".
                    if (f > 100000.0f) {
                        f = 100000.0f;
                    }
                    fragment.lightValue = String.valueOf((int) f);
                }
            } else {
                WLogger.e(FaceFragment.TAG,"light event.sensor is null");
            }
        } else {
            WLogger.e(FaceFragment.TAG,"light event is null");
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
