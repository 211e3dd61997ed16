package com.garrezo.neufmois.app.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Gets a picture from the camera or the gallery for the host activity. Missing permissions are
 * asked first with the same request code (1003 camera, 1004 gallery); the host calls again once
 * they are granted, and passes its activity results to onActivityResult.
 */
class PhotoTaker {

    companion object {
        const val RequestCamera = 1003
        const val RequestGallery = 1004
    }

    fun takePhoto(activity: Activity) {
        if (hasPermissions(activity, arrayOf(Manifest.permission.CAMERA), RequestCamera)) {
            activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), RequestCamera)
        }
    }

    fun chooseImage(activity: Activity) {
        // From Android 13 the picker needs no storage permission.
        val permissions = if (Build.VERSION.SDK_INT < 33) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) else arrayOf()
        if (hasPermissions(activity, permissions, RequestGallery)) {
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RequestGallery)
        }
    }

    /**
     * The picture of a camera or gallery result, or null for any other or cancelled result.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Bitmap? {
        if (resultCode != Activity.RESULT_OK) return null
        return when (requestCode) {
            RequestCamera -> data?.extras?.get("data") as? Bitmap
            RequestGallery -> data?.data?.let { uri ->
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
            else -> null
        }
    }

    fun arePermissionsGranted(permissions: Array<String>, grantResults: IntArray): Boolean =
        permissions.isNotEmpty() && grantResults.size == permissions.size &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    private fun hasPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }
}
