/*
 * Hosts the app's main screen: a toolbar, a left and a right drawer menu, a footer and a content
 * area. Every navigation request, whether from a drawer item, the toolbar, the launch intent, a
 * push action or another screen, is turned into a local broadcast by navigateTo. The broadcast
 * receiver parses it into a NavigationItem and passes it to the view model's
 * selectedNavigationItem stream, and the activity's subscription to that stream calls show. show
 * either swaps the fragment in the main container or starts another activity, so it is the single
 * place that decides what each identifier opens. Photo picking, permission results and the pending
 * push action in PushActionRepository are also routed through this activity.
 */
package com.garrezo.neufmois.app.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.presentation.AccountDirectionType
import com.garrezo.neufmois.account.presentation.MyAccountFragment
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.presentation.AnalyticsConsentActivity
import com.garrezo.neufmois.announcement.presentation.FragmentMonAnnonce
import com.garrezo.neufmois.app.data.PushActionRepository
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationContext
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.app.util.PhotoTaker
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.careline.presentation.ActivityCareline
import com.garrezo.neufmois.databinding.ActivityMainBinding
import com.garrezo.neufmois.experience.presentation.ActivityExperiences
import com.garrezo.neufmois.feedingtracker.FeedingTrackerActivity
import com.garrezo.neufmois.film.presentation.FragmentMonFilm
import com.garrezo.neufmois.news.data.News.Category
import com.garrezo.neufmois.news.presentation.FragmentNewsViewPager
import com.garrezo.neufmois.page.data.Page
import com.garrezo.neufmois.page.presentation.FragmentPage

import kotlin.jvm.JvmStatic

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Single activity whose content area is replaced on each navigation; fragments are swapped with
 * replace and never added to the back stack, and back presses are handled by a logout prompt
 * rather than by popping screens.
 */
class ActivityMain : BaseAppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Set only while the My Announcement screen is the last item shown, because show clears it
     * first on every navigation; onActivityResult uses it to deliver a picked photo and drops the
     * photo when it is null.
     */
    private var mFragmentMonAnnonce: FragmentMonAnnonce? = null

    /**
     * The left menu starts as LeftPrenatal and is switched later by the view model's leftMenuType
     * stream, so its content can change while the activity is running.
     */
    private val leftMenuAdapter by lazy { MenuListAdapter(MenuListAdapter.MenuType.LeftPrenatal) }
    private val rightMenuAdapter by lazy { MenuListAdapter(MenuListAdapter.MenuType.Right) }
    /**
     * Lazy because it reads binding.drawerLayout, which exists only after inflation in onCreate;
     * touching it earlier would hit an uninitialized lateinit property.
     */
    private val mDrawerToggle by lazy {
        object : ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            /**
             * Rebuilding the options menu on open and close lets onPrepareOptionsMenu reflect the
             * drawer state.
             */
            override fun onDrawerClosed(drawerView: View) {
                invalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                invalidateOptionsMenu()
            }
        }
    }

    /**
     * Obtained through Koin as an androidx ViewModel, so it and the photo taker it holds outlive
     * configuration changes, while this activity instance does not.
     */
    private val viewModel: ActivityMainViewModel by viewModel()
    /**
     * Holds at most one pending push action, which getPushActionData reads and then clears.
     */
    private val pushActionRepository: PushActionRepository by inject()

    /**
     * Entry point of every in-app navigation sent by navigateTo; intents missing either extra
     * parse to null and are ignored.
     */
    private val navigationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Passing the item through the view model rather than calling show directly keeps a
            // single path to show, through the subscription made in onCreate.
            navigationItemFrom(intent)?.let {
                viewModel.selectedNavigationItem.call(it)
            }
        }
    }

    /**
     * The order matters: the layout must exist before the drawer toggle is touched, and the
     * receiver and the selectedNavigationItem subscription must be in place before the first
     * navigateTo, or that first navigation would go unheard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered for the whole life of the activity and removed in onDestroy, so navigation
        // requests are accepted even while the activity is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            navigationBroadcastReceiver,
            IntentFilter(ActionMainNavigationEvent)
        )

        setMenu()
        setActionBar()
        // The toggle is also a drawer listener, which keeps the toolbar indicator in step with
        // drags and its callbacks in step with open and close.
        binding.drawerLayout.addDrawerListener(mDrawerToggle)

        // Each subscription ends when the lifecycle reaches DESTROY, so the streams do not keep
        // calling a destroyed activity.
        viewModel.selectedNavigationItem
            .takeUntil(this.lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
            .subscribe { show(it) }

        // The view model decides when the careline footer is shown; setBottomViewVisible adjusts
        // the layout to match.
        viewModel.isShowingCarelineFooter
            .takeUntil(this.lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
            .subscribe { setBottomViewVisible(it) }

        // Only this subscription has an error handler, so a failing menu type stream is logged
        // instead of reaching RxJava's default error path.
        viewModel.leftMenuType
            .takeUntil(this.lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
            .subscribe(
                { leftMenuAdapter.menuType = it },
                { Timber.e(it) }
            )

        rightMenuAdapter.menuType = MenuListAdapter.MenuType.Right

        // Without a baby date, only the account screen is reachable; the drawer buttons in
        // setActionBar enforce the same rule.
        if (viewModel.hasBaby) {
            // A launch intent from createIntent names the first screen; Today otherwise.
            val launchItem = navigationItemFrom(intent)
            navigateTo(this, launchItem?.navId ?: NavigationItem.NavigationItemIdentifier.Today, launchItem?.navigationContext ?: NavigationItem.NavigationContext.Unknown)
            // Called after the launch navigation is sent, so a deep link push queues its own
            // broadcast behind it and the push target ends up shown last.
            getPushActionData()
        } else {
            // A pending push action is not consumed on this path and stays in the repository.
            navigateTo(this, NavigationItem.NavigationItemIdentifier.MyAccount, NavigationItem.NavigationContext.Unknown)

            // The same alert is shown by both drawer buttons when no baby date exists.
            QuickAlert(this).apply {
                setMessage(getString(R.string.account_error_no_date))
                setNeutralButton(getString(android.R.string.ok), null)
            }.show()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new one rather than the
        // intent that first created the activity.
        setIntent(intent)
        // With no baby date a new intent is ignored entirely, matching the restriction applied in
        // onCreate.
        if (viewModel.hasBaby) {
            // Unlike onCreate there is no fallback to Today: an intent without both extras leaves
            // the current screen in place.
            navigationItemFrom(intent)?.let { viewModel.selectedNavigationItem.call(it) }
            getPushActionData()
        }
    }

    // Private
    // ------------------------------------------------------------------------------------------------------------------------------------

    private fun setActionBar() {

        // Each of the three toolbar buttons gets its own handler below.
        binding.mainToolbar.setMenuButtonsVisible(true)

        // The other drawer is closed first so at most one drawer is open at a time; the button
        // then toggles its own drawer.
        binding.mainToolbar.setLeftClickListener {
            binding.drawerLayout.closeDrawer(binding.drawerRight)
            if (viewModel.hasBaby) {
                if (binding.drawerLayout.isDrawerOpen(binding.drawerLeft)) {
                    binding.drawerLayout.closeDrawer(binding.drawerLeft)
                } else {
                    binding.drawerLayout.openDrawer(binding.drawerLeft)
                }
            } else {
                QuickAlert(this).apply {
                    setMessage(getString(R.string.account_error_no_date))
                    setNeutralButton(getString(android.R.string.ok), null)
                }.show()
            }
        }

        // Mirror of the left handler with the drawers swapped.
        binding.mainToolbar.setRightClickListener {
            binding.drawerLayout.closeDrawer(binding.drawerLeft)
            if (viewModel.hasBaby) {
                if (binding.drawerLayout.isDrawerOpen(binding.drawerRight)) {
                    binding.drawerLayout.closeDrawer(binding.drawerRight)
                } else {
                    binding.drawerLayout.openDrawer(binding.drawerRight)
                }
            } else {
                QuickAlert(this).apply {
                    setMessage(getString(R.string.account_error_no_date))
                    setNeutralButton(getString(android.R.string.ok), null)
                }.show()
            }
        }

        // The middle button always goes to Today with an Unknown context and, unlike the side
        // buttons, does not check for a baby date.
        binding.mainToolbar.setMiddleClickListener {
            navigateTo(this, NavigationItem.NavigationItemIdentifier.Today, NavigationItem.NavigationContext.Unknown)
        }
    }

    /**
     * A menu tap closes its drawer and then broadcasts the chosen identifier, so menu navigation
     * takes the same path as every other request.
     */
    private fun setMenu() {
        binding.menuLeft.setOnItemClickListener { _, _, position, _ ->
            binding.drawerLayout.closeDrawer(binding.drawerLeft)
            // The cast expects every adapter item to be a MenuItem; any other item type would
            // throw ClassCastException here.
            val item = leftMenuAdapter.getItem(position) as MenuItem
            navigateTo(this, item.navigationItemIdentifier, NavigationItem.NavigationContext.Unknown)
        }
        binding.menuLeft.adapter = leftMenuAdapter

        // Same wiring as the left menu, using the right adapter and drawer.
        binding.menuRight.setOnItemClickListener { _, _, position, _ ->
            binding.drawerLayout.closeDrawer(binding.drawerRight)
            val item = rightMenuAdapter.getItem(position) as MenuItem
            navigateTo(this, item.navigationItemIdentifier, NavigationItem.NavigationContext.Unknown)
        }
        binding.menuRight.adapter = rightMenuAdapter
    }

    /**
     * Opens the careline contact in the footer.
     */
    fun openCarelineToolBox() {
        // The event is tracked before the footer opens its contact view.
        AnalyticsEvent.OpenCarelineFooter.track()
        binding.footer.root.openContact()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called after the restored instance state is applied, so the drawer indicator matches a
        // drawer that was left open before recreation.
        mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the toggle refresh its indicator for the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no navigation broadcast reaches a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Routed through navigateTo like any other request, so the film screen is shown by show and
     * not created here.
     */
    fun setMonFilmFragment() {
        navigateTo(this, NavigationItem.NavigationItemIdentifier.MyFilm, NavigationItem.NavigationContext.Unknown)
    }

    /**
     * Lets the user pick an image from the gallery.
     */
    fun launchPhotoTakerGallery() {
        // The result comes back in onActivityResult, or in onRequestPermissionsResult first if a
        // permission has to be asked.
        viewModel.photoTaker.chooseImage(this)
    }

    /**
     * Lets the user take a photo with the camera.
     */
    fun launchPhotoTakerCamera() {
        viewModel.photoTaker.takePhoto(this)
    }

    /**
     * Consumes the pending push action once: it is cleared before it is handled, so a later
     * onCreate or onNewIntent cannot replay it.
     */
    private fun getPushActionData() {
        pushActionRepository.pushAction?.let {
            pushActionRepository.pushAction = null
            // HttpUrl opens the address in a Custom Tab on top of this activity; DeepLink is
            // mapped to a screen inside the app.
            when (it) {
                is PushAction.HttpUrl -> {
                    with(CustomTabsIntent.Builder().build()) {
                        launchUrl(this@ActivityMain, Uri.parse(it.url))
                    }
                }

                is PushAction.DeepLink -> {
                    // Used as an expression without else, so the compiler requires every
                    // DeepLinkTarget to be mapped; adding a target means adding a line here.
                    val navId = when (it.target) {
                        DeepLinkTarget.NewsToday -> NavigationItemIdentifier.Today
                        DeepLinkTarget.NewsMyPregnancy -> NavigationItemIdentifier.MyPregnancy
                        DeepLinkTarget.NewsMyBaby -> NavigationItemIdentifier.MyBaby
                        DeepLinkTarget.NewsBabyAndMe -> NavigationItemIdentifier.BabyAndMe
                        DeepLinkTarget.MyExercises -> NavigationItemIdentifier.MyExercises
                        DeepLinkTarget.MyExperiences -> NavigationItemIdentifier.MyExperiences
                        DeepLinkTarget.MyFilm -> NavigationItemIdentifier.MyFilm
                        DeepLinkTarget.MyAccount -> NavigationItemIdentifier.MyAccount
                        DeepLinkTarget.OurExperts -> NavigationItemIdentifier.OurExperts
                        DeepLinkTarget.QuestionEmail -> NavigationItemIdentifier.QuestionEmail
                        DeepLinkTarget.MyAnnouncement -> NavigationItemIdentifier.MyAnnouncement
                        DeepLinkTarget.ExperienceFrequenceCardiaque ->
                            NavigationItemIdentifier.ExperienceFrequenceCardiaque
                        DeepLinkTarget.ExperienceOuie1 -> NavigationItemIdentifier.ExperienceOuie1
                        DeepLinkTarget.ExperienceRespiration -> NavigationItemIdentifier.ExperienceRespiration
                        DeepLinkTarget.ExperienceEnMouvement1 -> NavigationItemIdentifier.ExperienceEnMouvement1
                        DeepLinkTarget.ExperienceChant -> NavigationItemIdentifier.ExperienceChant
                        DeepLinkTarget.ExperienceTaille1 -> NavigationItemIdentifier.ExperienceTaille1
                        DeepLinkTarget.ExperienceMessage1 -> NavigationItemIdentifier.ExperienceMessage1
                        DeepLinkTarget.ExperienceLuminotherapie -> NavigationItemIdentifier.ExperienceLuminotherapie
                        DeepLinkTarget.ExperienceMessage2 -> NavigationItemIdentifier.ExperienceMessage2
                        DeepLinkTarget.ExperienceEnMouvement2 -> NavigationItemIdentifier.ExperienceEnMouvement2
                        DeepLinkTarget.ExperienceTaille2 -> NavigationItemIdentifier.ExperienceTaille2
                        DeepLinkTarget.ExperienceSensibilite -> NavigationItemIdentifier.ExperienceSensibilite
                        DeepLinkTarget.ExperienceOuie2 -> NavigationItemIdentifier.ExperienceOuie2
                        DeepLinkTarget.ExperienceBerceuse -> NavigationItemIdentifier.ExperienceBerceuse
                        DeepLinkTarget.ExperienceVue -> NavigationItemIdentifier.ExperienceVue
                        DeepLinkTarget.Settings -> NavigationItemIdentifier.Settings
                    }
                    // The DeepLink context marks the request as coming from a push, unlike the
                    // Unknown context used by menus and toolbar buttons.
                    navigateTo(this, navId, NavigationItem.NavigationContext.DeepLink)
                }
            }
        }
    }

    /**
     * The photo taker turns the activity result into a bitmap, or null when the result does not
     * belong to it or yields no image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bitmap = viewModel.photoTaker.onActivityResult(this, requestCode, resultCode, data)
        bitmap?.let {
            // The bitmap reaches the announcement screen only while it is the current screen;
            // otherwise it is dropped.
            mFragmentMonAnnonce?.setImagePicture(it)
        }
    }

    /**
     * For the photo taker's two request codes, a grant retries the action that asked for the
     * permission; a denial does nothing. All other codes go to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PhotoTaker.RequestCamera, PhotoTaker.RequestGallery -> {
                if (viewModel.photoTaker.arePermissionsGranted(permissions, grantResults)) {
                    // The inner when picks the action to retry from the same request code, so a
                    // camera grant takes a photo and a gallery grant opens the picker.
                    when (requestCode) {
                        PhotoTaker.RequestCamera -> viewModel.photoTaker.takePhoto(
                            this
                        )
                        PhotoTaker.RequestGallery -> viewModel.photoTaker.chooseImage(
                            this
                        )
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Back never pops screens or closes the app directly: it asks for confirmation, and only OK
     * disconnects the user and finishes the activity.
     */
    override fun onBackPressed() {
        QuickAlert(this).apply {
            setMessage(getString(R.string.account_confirm_disconnect))
            setNegativeButton(getString(android.R.string.cancel), null)
            // The disconnect call comes before finish; Cancel leaves everything unchanged.
            setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                viewModel.disconnect()
                finish()
            }
        }.show()
    }

    /**
     * Reserves the footer's height as the bottom margin of the content area so the content is not
     * hidden under the footer, and sets the margin to 0 when the footer is hidden.
     */
    private fun setBottomViewVisible(visible: Boolean) {
        (binding.mainContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // If the container's layout params are not MarginLayoutParams the margin is left
            // unchanged, but the footer visibility below is still updated.
            if (visible) {
                it.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.innerFooterHeight)
            } else {
                it.bottomMargin = 0
            }
            // Reassigning the params makes the view apply the changed margin on its next layout
            // pass.
            binding.mainContainer.layoutParams = it
        }
        // isVisible false sets the view to GONE, so the footer takes no space while hidden.
        binding.footer.root.isVisible = visible
        // Also dismisses any open keyboard when the footer appears or disappears.
        closeKeyboard()
    }

    /**
     * Dispatches one navigation item: each branch usually tracks an analytics event, then either
     * replaces the main container with fade animations or starts another activity. Fragment
     * changes are committed without a back stack entry, so each new screen fully replaces the
     * previous one.
     */
    private fun show(navItem: NavigationItem) {
        // Cleared first so a photo result can only reach the announcement screen created by this
        // call, if this call creates one.
        mFragmentMonAnnonce = null
        when (navItem.navId) {

            // Main
            // -------------------------------------------------------------------------------------

            // Today
            NavigationItemIdentifier.Today -> {
                // The countdown event is tracked only when a user with a birth date is loaded;
                // otherwise the screen is still shown, untracked.
                viewModel.user?.babyDateOfBirth?.let {
                    AnalyticsEvent.BirthdayCountdown(it).track()
                }
                // Today is the only branch that passes true as the third argument of
                // FragmentNewsViewPager.create; each category screen passes false.
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.ALL, true)
                    )
                    .commit()
            }

            // My pregnancy
            NavigationItemIdentifier.MyPregnancy -> {
                AnalyticsEvent.Category(Category.PREGNANCY).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager
                            .create(this, Category.PREGNANCY, false)
                    )
                    .commit()
            }

            // My baby
            NavigationItemIdentifier.MyBaby -> {
                AnalyticsEvent.Category(Category.BABY).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.BABY, false)
                    )
                    .commit()
            }

            // Baby and me
            NavigationItemIdentifier.BabyAndMe -> {
                AnalyticsEvent.Category(Category.US).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.US, false)
                    )
                    .commit()
            }

            // My exercises
            NavigationItemIdentifier.MyExercises -> {
                AnalyticsEvent.Category(Category.EXERCISES).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.EXERCISES, false)
                    )
                    .commit()
            }

            // My experiences
            NavigationItemIdentifier.MyExperiences -> {
                // The experiences list opens as a separate activity, leaving the current content
                // fragment in place underneath.
                AnalyticsEvent.Experiences.track()
                startActivity(Intent(this, ActivityExperiences::class.java))
            }

            // ExperienceFrequenceCardiaque
            NavigationItemIdentifier.ExperienceFrequenceCardiaque -> {
                AnalyticsEvent.Experiences.track()
                // Each Experience identifier opens one experience directly through its id; all of
                // them share the single Experiences analytics event.
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_FREQUENCE
                )
            }

            // ExperienceOuie1
            NavigationItemIdentifier.ExperienceOuie1 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_OUIE_1
                )
            }

            // ExperienceRespiration
            NavigationItemIdentifier.ExperienceRespiration -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_RESPIRATION
                )
            }

            // ExperienceEnMouvement1
            NavigationItemIdentifier.ExperienceEnMouvement1 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_EN_MOUVEMENT_1
                )
            }

            // ExperienceChant
            NavigationItemIdentifier.ExperienceChant -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_CHANT
                )
            }

            // ExperienceTaille1
            NavigationItemIdentifier.ExperienceTaille1 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_TAILLE_FOETUS_1
                )
            }

            // ExperienceMessage1
            NavigationItemIdentifier.ExperienceMessage1 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_MESSAGE_1
                )
            }

            // ExperienceLuminotherapie
            NavigationItemIdentifier.ExperienceLuminotherapie -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_LUMINOTHERAPIE
                )
            }

            // ExperienceMessage2
            NavigationItemIdentifier.ExperienceMessage2 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_MESSAGE_2
                )
            }

            // ExperienceEnMouvement2
            NavigationItemIdentifier.ExperienceEnMouvement2 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_EN_MOUVEMENT_2
                )
            }

            // ExperienceTaille2
            NavigationItemIdentifier.ExperienceTaille2 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_TAILLE_FOETUS_2
                )
            }

            // Experience sensibility
            NavigationItemIdentifier.ExperienceSensibilite -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_SENSIBILITE
                )
            }

            // ExperienceOuie2
            NavigationItemIdentifier.ExperienceOuie2 -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_OUIE_2
                )
            }

            // ExperienceBerceuse
            NavigationItemIdentifier.ExperienceBerceuse -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_BERCEUSE
                )
            }

            // ExperienceVue
            NavigationItemIdentifier.ExperienceVue -> {
                AnalyticsEvent.Experiences.track()
                ActivityExperiences.startExperience(
                    this,
                    ActivityExperiences.EXPERIENCE_ID_VUE
                )
            }

            // My Meal Tracking
            NavigationItemIdentifier.MealTracking -> {
                // The feeding tracker is its own activity, like the experiences.
                AnalyticsEvent.FeedingTracker.track()
                val intent = Intent(this, FeedingTrackerActivity::class.java)
                startActivity(intent)
            }

            // B comme bébé
            NavigationItemIdentifier.BabysArrival -> {
                AnalyticsEvent.Category(Category.PREPARATION).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.PREPARATION, false)
                    )
                    .commit()
            }

            // S comme la suite
            NavigationItemIdentifier.BabyIsBorn -> {
                AnalyticsEvent.Category(Category.POST_BIRTH).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.POST_BIRTH, false)
                    )
                    .commit()
            }

            // R comme retour maison
            NavigationItemIdentifier.BackHome -> {
                AnalyticsEvent.Category(Category.BACK_HOME).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.BACK_HOME, false)
                    )
                    .commit()
            }

            // A table
            NavigationItemIdentifier.Feeding -> {
                AnalyticsEvent.Category(Category.FEEDING).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.FEEDING, false)
                    )
                    .commit()
            }

            // Quand bébé est malade
            NavigationItemIdentifier.BabyTroubles -> {
                AnalyticsEvent.Category(Category.ILL).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.ILL, false)
                    )
                    .commit()
            }

            // T comme travail
            NavigationItemIdentifier.BackWork -> {
                AnalyticsEvent.Category(Category.BACK_WORK).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.BACK_WORK, false)
                    )
                    .commit()
            }

            // M comme maman
            NavigationItemIdentifier.MotherWelfare -> {
                AnalyticsEvent.Category(Category.WELFARE).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.WELFARE, false)
                    )
                    .commit()
            }

            // Bébé s'éveille
            NavigationItemIdentifier.BabyAwakening -> {
                AnalyticsEvent.Category(Category.AWAKENING).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager.create(this, Category.AWAKENING, false)
                    )
                    .commit()
            }

            // Diversifier l'alimentation
            NavigationItemIdentifier.FoodDiversification -> {
                AnalyticsEvent.Category(Category.DIVERSIFICATION).track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentNewsViewPager
                            .create(this, Category.DIVERSIFICATION, false)
                    )
                    .commit()
            }

            // Our midwives
            NavigationItemIdentifier.OurMidwives -> {
                // Midwives and experts use the same page fragment, told apart only by the page
                // type.
                AnalyticsEvent.Midwives.track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentPage.create(Page.PageType.Midwife)
                    )
                    .commit()
            }

            // Our experts
            NavigationItemIdentifier.OurExperts -> {
                AnalyticsEvent.Experts.track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        FragmentPage.create(Page.PageType.Expert)
                    )
                    .commit()
            }

            // Mon Film
            NavigationItemIdentifier.MyFilm -> {
                AnalyticsEvent.Film.track()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(R.id.main_container, FragmentMonFilm())
                    .commit()
            }

            // My Announcement
            NavigationItemIdentifier.MyAnnouncement -> {
                AnalyticsEvent.Announcement.track()
                // Keeps a reference to the new fragment so onActivityResult can hand it the picked
                // photo.
                mFragmentMonAnnonce = FragmentMonAnnonce()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(R.id.main_container, mFragmentMonAnnonce!!)
                    .commit()
            }

            // My Account
            NavigationItemIdentifier.MyAccount -> {
                AnalyticsEvent.Account.track()
                // Account and newsletter open the same fragment; only the AccountDirectionType
                // stored under the same argument key differs between the two branches.
                val fragment = MyAccountFragment()
                val args = Bundle()
                // The key is a string literal repeated in the newsletter branch, so a change to it
                // has to be made in both places.
                args.putSerializable(
                    "accountDirectionTypeArg",
                    AccountDirectionType.ACCOUNT
                )
                fragment.arguments = args
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(R.id.main_container, fragment)
                    .commit()
            }

            // Subscribe newsletter
            NavigationItemIdentifier.SubscribeNewsletter -> {
                // Unlike My Account, this branch tracks no analytics event, and neither do the
                // About, policy and Cgu branches below.
                val fragment = MyAccountFragment()
                val args = Bundle()
                args.putSerializable(
                    "accountDirectionTypeArg",
                    AccountDirectionType.NEWSLETTER
                )
                fragment.arguments = args
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(R.id.main_container, fragment)
                    .commit()

            }
            // About
            NavigationItemIdentifier.About -> {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(R.id.main_container, FragmentPage.create(Page.PageType.About))
                    .commit()
            }

            // Privacy policy
            NavigationItemIdentifier.PrivacyPolicy -> {
                // The policy and terms screens load HTML files by name through
                // WebViewFragment.newInstanceForLocalHtml.
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        WebViewFragment.newInstanceForLocalHtml("privacy_policy.html")
                    )
                    .commit()
            }

            // Cookie policy
            NavigationItemIdentifier.CookiePolicy -> {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        WebViewFragment.newInstanceForLocalHtml("cookie_policy.html")
                    )
                    .commit()
            }

            // Cgu
            NavigationItemIdentifier.Cgu -> {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                    .replace(
                        R.id.main_container,
                        WebViewFragment.newInstanceForLocalHtml("cgu.html")
                    )
                    .commit()
            }

            // Website
            NavigationItemIdentifier.Website -> {
                // The website address comes from a string resource and opens in a Custom Tab
                // rather than in the app's own web view.
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.garrezo_website)))
            }

            // Privacy center
            NavigationItemIdentifier.PrivacyCenter -> {
                // The privacy center is a separate activity built by its own createIntent.
                startActivity(AnalyticsConsentActivity.createIntent(this))
            }

            // Question
            NavigationItemIdentifier.QuestionEmail -> {
                // The false argument is passed straight through to ActivityCareline.start.
                ActivityCareline.start(this, false)
            }

            // Notifications settings
            NavigationItemIdentifier.Settings -> {
                // The app notification settings action exists only from Android 8.0 (API 26), so
                // older versions fall back to the app's details page.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    }
                } else {
                    // The details page is chosen by a package: URI, while the newer action takes
                    // the package name as an extra.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:$packageName")
                    }
                }
                startActivity(intent)
            }

            else -> Unit
        }
        // Every navigation, including identifiers that fall into the no-op else branch, ends by
        // closing the keyboard.
        closeKeyboard()
    }

    /**
     * Both the start intent and the navigation broadcast use the same two extra keys, so
     * navigationItemFrom can parse either one.
     */
    companion object {

        // Properties
        // ------------------------------------------------------------------------------------------------------------------------------------

        const val ExtraNavigationId = "ExtraNavigationId"
        /**
         * Both extras must be present for a request to count; missing either makes
         * navigationItemFrom return null.
         */
        const val ExtraNavigationContext = "ExtraNavigationContext"
        /**
         * Action used only through LocalBroadcastManager, so these broadcasts stay inside the app
         * process.
         */
        const val ActionMainNavigationEvent = "ActionMainNavigationEvent"

        // Public
        // ------------------------------------------------------------------------------------------------------------------------------------

        @JvmStatic
        fun createIntent(
            host: Context,
            navId: NavigationItemIdentifier,
            navContext: NavigationItem.NavigationContext
        ): Intent =
            Intent(host, ActivityMain::class.java).apply {
                // Read in onCreate, or in onNewIntent when the activity already exists and
                // receives the new intent there, to pick the screen to show.
                putExtra(ExtraNavigationId, navId)
                putExtra(ExtraNavigationContext, navContext)
            }

        /**
         * For code that already runs alongside this activity: it sends a broadcast instead of
         * starting the activity, so it only has an effect while an ActivityMain has its receiver
         * registered.
         */
        @JvmStatic
        fun navigateTo(
            host: Context,
            navId: NavigationItemIdentifier,
            navContext: NavigationItem.NavigationContext
        ) {
            // sendBroadcast queues the intent and delivers it later on the main thread instead of
            // calling the receiver inside this call.
            LocalBroadcastManager.getInstance(host).sendBroadcast(
                Intent(ActionMainNavigationEvent).apply {
                    putExtra(ExtraNavigationId, navId)
                    putExtra(ExtraNavigationContext, navContext)
                }
            )
        }

        // Private
        // ------------------------------------------------------------------------------------------------------------------------------------

        @JvmStatic
        private fun navigationItemFrom(intent: Intent?): NavigationItem? =
            intent?.let {
                // The return null exits navigationItemFrom itself, not just the let block; a
                // launcher intent with no extras therefore yields null, and onCreate falls back to
                // Today.
                val navigationIdentifier =
                    it.getSerializableExtra(ExtraNavigationId) as? NavigationItemIdentifier ?: return null
                // The context is required too: an intent with only an identifier is rejected
                // rather than given a default context.
                val context =
                    it.getSerializableExtra(ExtraNavigationContext) as? NavigationContext ?: return null
                // Built only when both extras were read back as the expected types.
                NavigationItem(navigationIdentifier, context)
            }
    }
}
