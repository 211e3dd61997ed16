package com.garrezo.neufmois.app.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.json.JSONObject

sealed class PushAction {

    companion object {
        /**
         * The push URL wins; the deep link is read only when the push bundle gives no usable URL.
         */
        fun extractFromIntent(intent: Intent?) = HttpUrl.extractFromIntent(intent) ?: DeepLink.extractFromIntent(intent)
    }

    data class HttpUrl(val url: String) : PushAction() {
        companion object {
            fun extractFromIntent(intent: Intent?): HttpUrl? {
                // Push message extras are located in this bundle
                val pushMessageBundle = intent?.extras?.get("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE") as? Bundle ?: return null
                // A push without an actions string yields no URL action.
                val actionsString = pushMessageBundle.getString("com.urbanairship.actions") ?: return null
                val actionsJson = JSONObject(actionsString)

                // Actual url can be found in one of the 2 keys
                val urlStringValue = actionsJson.optString("open_external_url_action")
                    .takeUnless { it.isNullOrBlank() }
                    ?: actionsJson.optString("^u")
                // optString returns an empty string for an absent key, so the blank check also
                // covers a missing URL.
                return if (urlStringValue.isNullOrBlank()) null else HttpUrl(urlStringValue)
            }
        }
    }

    data class DeepLink(val target: DeepLinkTarget) : PushAction() {
        companion object{
            fun extractFromIntent(intent: Intent?): DeepLink? {
                val deepLinkUri = intent?.data ?: return null
                // Only URIs with the "garrezo" scheme become deep links; any other scheme gives no
                // action.
                if (deepLinkUri.scheme != "garrezo") return null
                return DeepLinkTarget.extractFromUri(deepLinkUri)?.let(::DeepLink)
            }
        }
    }
}
