package com.garrezo.neufmois

import com.facebook.FacebookSdk

/**
 * The application as Robolectric starts it (it picks Test<Application> by name). On a device the Facebook SDK
 * starts from its provider before the application; Robolectric creates providers after it, so this does it first.
 */
class TestGarrezoApplication : GarrezoApplication() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
