package com.garrezo.neufmois.news

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.ActivitySplashscreen
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationContext
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.base.presentation.GenericDialogFragment
import com.garrezo.neufmois.idleUntil
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A new user's start: signs up, passes the splash screen (accepting the consent) and opens the main screen it starts. */
fun AppRule.startMain(dueDate: Date): ActivityMain {
    signUp(dueDate = dueDate)
    val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
    var consent: AlertDialog? = null
    idleUntil(30_000) {
        consent = splash.supportFragmentManager.fragments.filterIsInstance<GenericDialogFragment>().firstOrNull()?.dialog as AlertDialog?
        consent?.isShowing == true
    }
    consent!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    var next: Intent? = null
    idleUntil(30_000) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
    return Robolectric.buildActivity(ActivityMain::class.java, next).setup().get().also { shown(it) }
}

fun daysFromToday(days: Int) = Date(System.currentTimeMillis() + days * 86_400_000L)

/** The fragment the main screen shows, once its view is up. */
fun shown(activity: ActivityMain): Fragment {
    idleUntil(30_000) { activity.supportFragmentManager.findFragmentById(R.id.main_container)?.view != null }
    return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
}

/** Goes to a screen as the menus do, and gives the view of the fragment it shows. */
fun open(main: ActivityMain, item: NavigationItemIdentifier): View {
    val before = shown(main)
    ActivityMain.navigateTo(main, item, NavigationContext.Unknown)
    idleUntil { shown(main) !== before }
    return shown(main).requireView()
}

/** The view of the news page a pager shows, once its news has rendered. */
fun currentNews(pagerFragment: Fragment): View {
    val pager = pagerFragment.requireView().findViewById<ViewPager>(R.id.viewpagerNews)
    idleUntil(30_000) { pager.adapter != null }
    val page = pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment
    idleUntil(30_000) { page.view?.findViewById<TextView>(R.id.textViewNewsTitle)?.text?.isNotEmpty() == true }
    return page.requireView()
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
