/*
 * Turns each splash action into SplashscreenResult values pushed through resultRelay. Autoconnect
 * runs one sequential Rx chain on the io scheduler (version gate, app settings, news, pages, then
 * the user) and reports the outcome on the main thread. The consent actions call analyticsHelper
 * synchronously. The version gate compares the minimum Android version from fetchVersions with a
 * built-in major.minor number.
 */
package com.garrezo.neufmois.app.domain

import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.data.AnalyticsHelper
import com.garrezo.neufmois.app.data.AppSettingsRepo
import com.garrezo.neufmois.app.data.VersionNumber
import com.garrezo.neufmois.app.util.NMThrowable
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.news.data.NewsRepository
import com.garrezo.neufmois.page.data.PageRepo
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.addTo
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SplashscreenController(
    private val appSettingsRepo: AppSettingsRepo,
    private val pageRepo: PageRepo,
    private val newsRepository: NewsRepository,
    private val userRepository: UserRepository,
    private val analyticsHelper: AnalyticsHelper
) : BaseController<SplashscreenAction, SplashscreenResult>() {
    /**
     * Holds the autoconnect subscriptions, and each autoconnect call adds one more.
     */
    private val disposeBag = CompositeSubscription()

    override fun processImpl(action: SplashscreenAction) {
        when (action) {
            is SplashscreenAction.TrackSplash -> {
                AnalyticsEvent.Splash.track()
            }
            is SplashscreenAction.Autoconnect -> {
                autoconnect()
            }
            is SplashscreenAction.CheckAnalyticsConsent -> {
                // Only reads the stored consent, which the result type allows to be null, and
                // changes nothing.
                resultRelay.call(SplashscreenResult.CheckedAnalyticsConsent(analyticsHelper.getCurrentConsent()))
            }
            is SplashscreenAction.UpdateConsent -> {
                analyticsHelper.updateConsent(action.consentData)
                resultRelay.call(SplashscreenResult.UpdatedConsent)
            }
        }
    }

    fun autoconnect() {
        // Emitted synchronously before the chain starts, so observers see it ahead of any
        // Autoconnected result.
        resultRelay.call(SplashscreenResult.Autoconnecting)

        // Steps run strictly in order, and each later step ignores the value before it except the
        // settings passed to the news fetch. Any error skips the remaining steps and arrives as
        // Autoconnected(null, throwable). The due-date calculation runs on the io thread, before
        // the hop to the main thread.
        checkVersion()
            .flatMap { appSettingsRepo.fetchAppSettings() }
            .flatMap { settings ->
                newsRepository.fetchNewsWithAppSettings(settings)
            }
            .flatMap { pageRepo.fetchPages() }
            .flatMap { userRepository.getUser() }
            .doOnSuccess { user -> newsRepository.calculateDistanceToDueDate(user) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    resultRelay.call(SplashscreenResult.Autoconnected(user, null))
                },
                { throwable ->
                    resultRelay.call(SplashscreenResult.Autoconnected(null, throwable))
                }
            )
            .addTo(disposeBag)
    }

    /**
     * Succeeds only when the minimum Android version passes validation. Otherwise it fails with
     * NMThrowable.InvalidVersion, which stops autoconnect before the settings are fetched.
     */
    private fun checkVersion(): Single<Boolean> {
        return appSettingsRepo.fetchVersions()
            .map { response ->
                response.versionInfo.android
            }
            .flatMap { number ->
                if (validateVersionNumber(number)) {
                    Single.just(true)
                } else {
                    Single.error(NMThrowable.InvalidVersion)
                }
            }
    }

    // Returns true if the current version (major.minor) is at least minVersion
    private fun validateVersionNumber(minVersion: VersionNumber): Boolean {
        val currentNumber = currentVersionNumber()

        if (currentNumber.major < minVersion.major) return false
        // For example, current 3.1 against minimum 2.9 passes on the major number alone, while 2.3
        // against 2.4 fails the minor check.
        return if (currentNumber.major == minVersion.major) {
            currentNumber.minor >= minVersion.minor
        } else {
            currentNumber.major > minVersion.major
        }
    }

    private fun currentVersionNumber(): VersionNumber {
        // Only the first two parts are used, so a third number never affects the check.
        val list = "2.4.8".split('.').map { it.toInt() }
        return VersionNumber(list[0], list[1])
    }
}
