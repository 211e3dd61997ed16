/*
 * Starts the app's process-wide services once, when the application is created. It stores a weak
 * handle to itself, sets up the Facebook SDK and app event logging, and starts Koin with every
 * feature module. It then uses the container to migrate film data and create the analytics helper.
 * Last, it takes off Airship with two actions removed and turns user notifications on. The order
 * matters: the Koin lookups need the container to be started, and the Airship shared instance is
 * read only after takeOff.
 */
package com.garrezo.neufmois

import androidx.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.garrezo.neufmois.account.injection.accountModule
import com.garrezo.neufmois.analytics.data.AnalyticsHelper
import com.garrezo.neufmois.analytics.injection.analyticsModule
import com.garrezo.neufmois.announcement.injection.announcementModule
import com.garrezo.neufmois.app.injection.appModule
import com.garrezo.neufmois.app.injection.networkModule
import com.garrezo.neufmois.app.injection.repoModule
import com.garrezo.neufmois.app.injection.viewModelModule
import com.garrezo.neufmois.careline.injection.carelineModule
import com.garrezo.neufmois.feedingtracker.injection.addBottleModule
import com.garrezo.neufmois.feedingtracker.injection.addBreastFeedingModule
import com.garrezo.neufmois.feedingtracker.injection.feedingTrackerHomeModule
import com.garrezo.neufmois.film.data.FilmRepository
import com.garrezo.neufmois.film.injection.monFilmModule
import com.garrezo.neufmois.navigation.injection.navigationModule
import com.garrezo.neufmois.news.injection.newsModule
import com.garrezo.neufmois.page.injection.getPageModule
import com.urbanairship.UAirship
import java.lang.ref.WeakReference
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

open class GarrezoApplication : MultiDexApplication() {
    companion object {
        @JvmStatic
        var GlobalAppContext: WeakReference<GarrezoApplication>? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()

        GlobalAppContext = WeakReference(this)

        // Verbose SDK debugging follows the build type, while the logging categories below are
        // added in every build.
        FacebookSdk.setIsDebugEnabled(BuildConfig.DEBUG)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES)
        AppEventsLogger.activateApp(this)

        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@GarrezoApplication)
            modules(
                appModule,
                repoModule,
                networkModule,
                viewModelModule,
                analyticsModule,
                accountModule,
                carelineModule,
                announcementModule,
                navigationModule,
                newsModule,
                getPageModule(),
                monFilmModule,
                addBottleModule,
                addBreastFeedingModule,
                feedingTrackerHomeModule
            )
        }
        // Must come after startKoin, since get needs a started container.
        get<FilmRepository>().migrateFromCache()
        // The result is discarded, so this only forces the helper to be built at startup.
        get<AnalyticsHelper>()

        // Airship configuration
        UAirship.takeOff(this) {
            it.actionRegistry.unregisterAction("open_external_url_action")
            it.actionRegistry.unregisterAction("^u")
        }
        UAirship.shared().pushManager.isUserNotificationsEnabled = true
    }
}
