/*
 * Forwards Firebase Cloud Messaging token refreshes and incoming push messages to the Airship
 * Firebase integration.
 */
package com.garrezo.neufmois.app.util

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The newToken value is not passed on; only the application context goes to Airship.
        AirshipFirebaseIntegration.processNewToken(applicationContext)
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Pass the remote message to Airship
        AirshipFirebaseIntegration.processMessageSync(applicationContext, remoteMessage)
    }
}
