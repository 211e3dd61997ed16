/*
 * Fetches the app configuration and version info from the native API and caches the latest value
 * of each in BehaviorRelays, which replay it to new subscribers. The Boolean helpers read the
 * cached settings and return false while none have been pushed.
 */
package com.garrezo.neufmois.app.data

import com.garrezo.neufmois.app.api.NativeApiException
import com.garrezo.neufmois.app.api.NativeService
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Single

class AppSettingsRepo(private val nativeApi: NativeService) {
    val versionInfo = BehaviorRelay.create<VersionInfo>()
    val appSettings = BehaviorRelay.create<AppSettings>()

    fun fetchAppSettings(): Single<AppSettings> {
        // The handler throws instead of returning a value, so any failure is re-signalled as
        // NativeApiException.MustRetry built from the original error.
        return nativeApi.applicationConfiguration
                .onErrorReturn { throw NativeApiException.MustRetry(it) }
                .doOnSuccess { appSettings.call(it) }
    }

    fun fetchVersions(): Single<VersionInfoApiResponse> {
        return nativeApi.fetchVersions()
                .onErrorReturn { throw NativeApiException.MustRetry(it) }
                .doOnSuccess { versionInfo.call(it.versionInfo) }
    }

    fun isCarelineMailActive(): Boolean = appSettings.value?.isCarelineMailActive ?: false
    fun isCarelineCallbackActive(): Boolean = appSettings.value?.isCarelineCallbackActive ?: false
    fun isCarelineActive(): Boolean = appSettings.value?.isCarelineActive ?: false
}
