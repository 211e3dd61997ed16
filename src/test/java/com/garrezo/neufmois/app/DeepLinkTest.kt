package com.garrezo.neufmois.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.data.PushActionRepository
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.ActivitySplashscreen
import com.garrezo.neufmois.app.presentation.DeepLinkTarget
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.presentation.PushAction
import com.garrezo.neufmois.experience.presentation.ActivityExperiences
import com.garrezo.neufmois.film.presentation.FragmentMonFilm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val app = AppRule()

    private fun link(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("garrezo://$id"))

    @Test
    fun aLinkThatStartsTheAppOpensItsExperienceOnTheMainScreen() {
        // The due date is 100 days ahead: 100 × 86 400 000 ms, one day being 86 400 000 ms.
        app.signUp(dueDate = java.util.Date(System.currentTimeMillis() + 100 * 86_400_000L))
        // Accepting consent lets the splash finish. The intent it started keeps the link's URI and
        // is then given to ActivityMain.
        val main = Robolectric.buildActivity(ActivitySplashscreen::class.java, link("p11")).setup().get()
            .let { splash ->
                val consent = genericDialog(splash)
                consent.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
                com.garrezo.neufmois.idleUntil { splash.isFinishing }
                shadowOf(splash).nextStartedActivity
            }
        assertEquals(Uri.parse("garrezo://p11"), main.data)
        // ActivityMain goes straight on to ActivityExperiences with the frequency experience id
        // for p11.
        val opened = shadowOf(Robolectric.buildActivity(ActivityMain::class.java, main).setup().get()).nextStartedActivity
        assertEquals(ActivityExperiences::class.java.name, opened.component?.className)
        assertEquals(ActivityExperiences.EXPERIENCE_ID_FREQUENCE, opened.getIntExtra("ExtraExperienceId", -1))
    }

    @Test
    fun everyTargetOpensASection() {
        val controller = Robolectric.buildActivity(ActivityMain::class.java)
        app.signUp(dueDate = java.util.Date(System.currentTimeMillis() + 100 * 86_400_000L))
        val main = controller.setup().get()
        val pushActions = GlobalContext.get().get<PushActionRepository>()
        // Each target is stored as a push action, then an empty newIntent has ActivityMain act on
        // it. Idling the main looper lets the result appear. A target passes if it started an
        // activity or swapped the fragment in main_container.
        for (target in DeepLinkTarget.values()) {
            val before = main.supportFragmentManager.findFragmentById(R.id.main_container)
            pushActions.pushAction = PushAction.extractFromIntent(link(target.id))
            controller.newIntent(Intent())
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val started = shadowOf(main).nextStartedActivity
            val shown = main.supportFragmentManager.findFragmentById(R.id.main_container)
            assertTrue(target.name, started != null || shown !== before)
            // Settings must open the app's notification settings, and MyFilm must show
            // FragmentMonFilm.
            if (target == DeepLinkTarget.Settings) assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started?.action)
            if (target == DeepLinkTarget.MyFilm) assertEquals(FragmentMonFilm::class.java, shown?.javaClass)
        }
    }

    @Test
    fun aPushsUrlWinsOverItsLinkAndOpensInACustomTab() {
        // The push bundle sits under Airship's push-message extra; its actions JSON holds the URL
        // under "^u" next to the p2 link.
        val push = link("p2").putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE",
            Bundle().apply { putString("com.urbanairship.actions", """{"^u":"https://example.org/news"}""") })
        // The splash is only created, never resumed, before the main screen starts.
        Robolectric.buildActivity(ActivitySplashscreen::class.java, push).create()
        val main = startMain(app, 100)
        // The next launch is the URL itself, not the p2 section.
        assertEquals("https://example.org/news", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun createIntentsExtrasOpenTheSectionTheyName() {
        // The extras createIntent writes for MyFilm must make the started main screen show
        // FragmentMonFilm, compared by the trimmed string of opened().
        val intent = ActivityMain.createIntent(RuntimeEnvironment.getApplication(),
            NavigationItem.NavigationItemIdentifier.MyFilm, NavigationItem.NavigationContext.Unknown)
        assertEquals(FragmentMonFilm::class.java.name, startMain(app, 100, intent).opened().toString().trim())
    }
}
