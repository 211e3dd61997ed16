package com.garrezo.neufmois.app.util

import android.app.Activity
import android.hardware.Camera

/**
 * Opens a camera by id and tells how its picture must be turned to stand upright on the display.
 */
@Suppress("DEPRECATION")
class CameraHelper {

    class CameraInfo2 {
        @JvmField var facing = 0
        @JvmField var orientation = 0
    }

    fun openCamera(id: Int): Camera = Camera.open(id)

    fun getCameraInfo(cameraId: Int, cameraInfo: CameraInfo2) {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        cameraInfo.facing = info.facing
        cameraInfo.orientation = info.orientation
    }

    /**
     * Degrees to turn the picture clockwise, from the sensor's mounting and the display rotation.
     */
    fun getCameraDisplayOrientation(activity: Activity, cameraId: Int): Int {
        // Surface.ROTATION_0..ROTATION_270 are 0..3.
        val degrees = activity.windowManager.defaultDisplay.rotation * 90
        val info = CameraInfo2().also { getCameraInfo(cameraId, it) }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation + degrees) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }
}
