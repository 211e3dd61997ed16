/*
 * Shows one day's news item above a dashboard of baby figures and a progress ring, in either a
 * "today" layout or an "other category" layout. newInstance packs the day, category and today flag
 * into the fragment arguments, and onCreate reads them back. onViewCreated subscribes render to
 * the view model's state stream, then sends a GetNews action and, in today mode, a GetNatalState
 * action. render hands each part of a state to a helper, and each part is acted on only when its
 * consume() returns a value. The ring drawable is built by setTodayDashboardView before
 * setCircleProgress animates it.
 */
package com.garrezo.neufmois.news.presentation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.UserRepository.NatalState
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.data.Consts
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.CircularProgressDrawable
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.garrezo.neufmois.experience.presentation.ActivityDetailExperience
import com.garrezo.neufmois.experience.presentation.ActivityExperiences
import com.garrezo.neufmois.news.data.News
import com.garrezo.neufmois.news.data.NewsRepository
import com.garrezo.neufmois.news.domain.NewsAction
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.fragment_news.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment that presents NewsViewModel states; its layout, subscription lifetime and lifecycle
 * hooks come from BaseFragment.
 */
class FragmentNews : BaseFragment(), PresenterType<NewsViewModel, NewsViewState> {

    companion object {

        /**
         * Bundle keys written by newInstance and read back in onCreate; the today flag's key
         * string differs from its constant name.
         */
        const val ArgDay = "ArgDay"
        const val ArgCategory = "ArgCategory"
        const val ArgIsToday = "isTodayNews"


        /**
         * Builds the fragment through Fragment.instantiate with the arguments Bundle, so day,
         * category and mode are read from arguments rather than constructor fields; the category
         * travels as its enum name.
         */
        @JvmStatic
        fun newInstance(ctx: Context, day: Int, category: News.Category, today: Boolean): FragmentNews {
            val args = Bundle()
            args.putInt(ArgDay, day)
            args.putString(ArgCategory, category.name)
            args.putBoolean(ArgIsToday, today)
            return Fragment.instantiate(
                    ctx,
                    FragmentNews::class.java.name,
                    args
            ) as FragmentNews
        }

        private const val RequestShare = 9000
    }


    /**
     * Stays null until a natal state reaches setTodayDashboardView, which replaces it with a new
     * drawable on each call.
     */
    private var mCircleDrawable: CircularProgressDrawable? = null


    /**
     * The view model is looked up through Koin on first access, with a synchronized lazy so it is
     * created only once.
     */
    override val viewModel: NewsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<NewsViewModel>()
    }

    override val layoutReference: Int? = R.layout.fragment_news
    /**
     * These defaults hold only when the fragment was created without arguments.
     */
    private var selectedCategory: News.Category = News.Category.ALL

    private var isTodayNews = true
    private var currentDay: Int = 31


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // With arguments present but no day key, getInt gives 0 rather than the field's
            // default of 31.
            currentDay = it.getInt(ArgDay)
            val categoryName: String = it.getString(ArgCategory, News.Category.ALL.name)
            // valueOf throws IllegalArgumentException if the stored name matches no News.Category
            // constant; a missing key falls back to ALL.
            selectedCategory = News.Category.valueOf(categoryName)
            // A missing key reads as false, which switches the fragment to the other-category
            // layout.
            isTodayNews = it.getBoolean(ArgIsToday)


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription ends at DESTROY_VIEW, so render does not run against the synthetic view
        // references once the view is gone. It is made before the actions below are sent.
        viewModel.stateStream()
                .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
                .subscribe(::render)

        viewModel.process(NewsAction.GetNews(selectedCategory, currentDay))
        // Today mode waits for a natal state to set up its dashboard; other mode sets its
        // dashboard at once, and no ring drawable is ever built in that mode.
        if (isTodayNews) {
            viewModel.process(NewsAction.GetNatalState(currentDay))
        } else {
            setOtherDashboardView()
        }

        scrollViewNews.isVerticalScrollBarEnabled = false
        scrollViewNews.isHorizontalScrollBarEnabled = false
        // The circle image is drawn turned half a turn; setCircleProgress also animates toward a
        // negative value.
        imageViewCircleDrawable.rotation = 180.0f
    }

    /**
     * circleProgress is read only inside the natal-state branch, so a progress value in a state
     * without a natal state is not consumed here.
     */
    override fun render(newState: NewsViewState) {

        newState.natalState?.consume()?.let { natalState ->
            setTodayDashboardView(natalState, newState.circleProgress)
        }
        setDashboardText(newState.circleNameInfo,
                newState.circleDateInfo,
                newState.circleSAInfo,
                newState.weightInfoDashboard,
                newState.sizeInfoDashboard,
                newState.babyComparisonInfoDashboard,
                newState.stomacComparisonInfoDashboard,
                newState.imageComparisonDashboard)
        setNews(newState.news)
    }

    /**
     * Fills the news card from a consumed News. Each click listener captures that item, so clicks
     * act on the most recently rendered news.
     */
    private fun setNews(news: OneTimeEvent<News>?) {
        news?.consume()?.let { consumedNews ->
            val newscategorie = consumedNews.category.titleRes()
            // Only a positive title resource is shown; otherwise the category label keeps its
            // layout visibility.
            if (newscategorie > 0) {
                if (isTodayNews) {
                    textViewNewsCategory.text = getString(consumedNews.category.titleRes()).toUpperCase()
                    textViewNewsCategory.visibility = View.VISIBLE
                } else {
                    textViewNewsOtherCategoryName.text = getString(consumedNews.category.titleRes()).toUpperCase()
                    textViewNewsOtherCategoryName.visibility = View.VISIBLE
                }
            }

            // With a blank or null URL no image is loaded, and the view keeps its layout
            // visibility.
            if (!consumedNews.imageUrl.isNullOrBlank()) {
                Picasso.with(requireContext())
                        .load(consumedNews.imageUrl)
                        .into(imageViewNewsPicture)
                imageViewNewsPicture.visibility = View.VISIBLE
            }

            // isTomorrow is tested before isEmpty, so an item that matches both gets the tomorrow
            // text. The same order is used for the content below.
            textViewNewsTitle.text = when {
                consumedNews.isTomorrow() -> getString(R.string.news_tomorrow_title)
                consumedNews.isEmpty() -> getString(R.string.news_empty_title)
                else -> consumedNews.title
            }


            textViewNewsContent.text = when {
                consumedNews.isTomorrow() -> {
                    // The tomorrow placeholder's day is after the birth day once the baby is born.
                    if (currentDay > NewsRepository.TheBigDay)
                        getString(R.string.news_tomorrow_after_birth)
                    else
                        getString(R.string.news_tomorrow_before_birth)
                }
                consumedNews.isEmpty() -> getString(R.string.news_empty_content)
                else -> consumedNews.content
            }
            buttonNews.text = consumedNews.buttonName

            // The button is hidden only when both targets are absent. For example, a null
            // buttonUrl with experienceId 3 still shows it.
            if (consumedNews.buttonUrl.isNullOrBlank() && consumedNews.experienceId == -1) {
                buttonNews.visibility = View.GONE
            } else {
                buttonNews.visibility = View.VISIBLE
            }

            // The URL branch and the experience branch run independently, so one tap can trigger
            // both. A URL that is neither the careline constant nor contains "http" does nothing.
            buttonNews.setOnClickListener {
                consumedNews.buttonUrl?.let {
                    if (it == Consts.BTN_ACTION_CARELINE) {
                        (lifecycleActivity as ActivityMain).openCarelineToolBox()
                    } else if (it.contains("http")) {
                        AnalyticsEvent.NewsLink(it).track()
                        val intent = CustomTabsIntent.Builder().build()
                        intent.launchUrl(requireActivity(), Uri.parse(it))
                    }
                }
                if (consumedNews.experienceId != -1) {
                    // The film experience switches the main activity's fragment. Every other id is
                    // turned into a list position, and that position, not the id, is passed under
                    // ArgExperienceId.
                    if (consumedNews.experienceId == ActivityExperiences.EXPERIENCE_ID_FILM) {
                        (lifecycleActivity as ActivityMain).setMonFilmFragment()
                    } else {
                        val i = Intent(lifecycleActivity, ActivityDetailExperience::class.java)
                        val experiencePosition = getPositionExperienceById(consumedNews.experienceId)
                        i.putExtra(ActivityDetailExperience.ArgExperienceId, experiencePosition)
                        startActivity(i)
                    }
                }
            }

            textViewNewsSourceUrl.text = consumedNews.sourceName
            // The source label is hidden whenever sourceUrl is blank, even if a sourceName was
            // set.
            if (consumedNews.sourceUrl.isNullOrBlank()) {
                textViewNewsSourceUrl.visibility = View.GONE
            } else {
                textViewNewsSourceUrl.visibility = View.VISIBLE
            }

            textViewNewsSourceUrl.setOnClickListener {
                consumedNews.sourceUrl?.let {
                    val intent = CustomTabsIntent.Builder().build()
                    intent.launchUrl(requireActivity(), Uri.parse(it))
                }
            }

            // Sharing is offered only when frontUrl is non-blank. The chooser sends it as plain
            // text, with the app name as subject.
            if (!consumedNews.frontUrl.isNullOrBlank()) {
                textViewNewsShare.visibility = View.VISIBLE
                textViewNewsShare.setOnClickListener {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, consumedNews.frontUrl)
                    sharingIntent.type = "text/plain"
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.general_share_with)))
                    AnalyticsEvent.Share(consumedNews.frontUrl).track()
                }
            } else {
                textViewNewsShare.visibility = View.GONE
            }
        }
    }

    /**
     * Each argument is consumed and applied on its own, so a state can update any subset of the
     * dashboard fields.
     */
    private fun setDashboardText(circleNameInfo: OneTimeEvent<String>?,
                                 circleDateInfo: OneTimeEvent<Pair<Int, Int?>>?,
                                 circleSAInfo: OneTimeEvent<String>?,
                                 weightInfoDashboard: OneTimeEvent<String>?,
                                 sizeInfoDashboard: OneTimeEvent<String>?,
                                 babyComparisonInfoDashboard: OneTimeEvent<Int>?,
                                 stomacComparisonInfoDashboard: OneTimeEvent<Int>?,
                                 imageComparisonDashboard: OneTimeEvent<Int>?) {

        circleNameInfo?.consume()?.let { circleNameInfo ->
            textViewNewsName.text = circleNameInfo
        }
        // first is a string resource id and second an optional format argument. (id, 12) becomes
        // getString(id, 12), and (id, null) becomes getString(id).
        circleDateInfo?.consume()?.let { pair ->
            textViewNewsCount.text = pair.second?.let { getString(pair.first, it) } ?: getString(pair.first)
        }
        circleSAInfo?.consume()?.let { circleSaInfo ->
            textViewNewsCountSubtitle.text = circleSaInfo
        }
        weightInfoDashboard?.consume()?.let { weightInfoDashboardQuantity ->
            fragmentNewsFirstInfo.text = getTextInfosStyleDashboard(getString(R.string.news_weighs),
                    getString(R.string.news_weight, weightInfoDashboardQuantity))
        }
        sizeInfoDashboard?.consume()?.let { sizeInfoDashboardQuantity ->
            fragmentNewsSecondInfo.text = getTextInfosStyleDashboard(getString(R.string.news_measures),
                    getString(R.string.news_length, sizeInfoDashboardQuantity))
        }
        // The baby and stomach comparisons both write fragmentNewsThirthInfo. When one state
        // carries both, the stomach text is applied second and replaces the baby text.
        babyComparisonInfoDashboard?.consume()?.let { babyComparisonInfoDashboardQuantity ->
            fragmentNewsThirthInfo.text = getTextComparisonStyleDashboard(getString(R.string.news_baby_comparison),
                    getString(babyComparisonInfoDashboardQuantity))
        }
        stomacComparisonInfoDashboard?.consume()?.let { stomacComparisonInfoDashboardQuantity ->
            fragmentNewsThirthInfo.text = getTextInfosStyleDashboard(getString(R.string.news_stomac_info),
                    getString(stomacComparisonInfoDashboardQuantity))
        }
        // The comparison image is a drawable resource id and is shown only in today mode.
        imageComparisonDashboard?.consume()?.let { imageComparisonDashboardQuantity ->
            if (isTodayNews) {
                fragmentNewsThirthInfoImage.setImageResource(imageComparisonDashboardQuantity)
                fragmentNewsThirthInfoImage.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Sets up the today dashboard for the given natal state and builds a fresh ring drawable. Only
     * after that is the optional progress animated.
     */
    private fun setTodayDashboardView(natalState: NatalState, circleProgress: OneTimeEvent<Float>?) {
        fragmentNewsTodayCategoryGroup.visibility = View.VISIBLE
        textViewNewsOtherCategoryInfo.visibility = View.GONE
        fragmentNewsWave.setImageResource(R.drawable.ic_wave_blue)

        when (natalState) {
            // Prenatal: both info lines are shown, with a transparent center and outline, an
            // accent-colored ring and a full-size inner circle.
            NatalState.PRENATAL -> {
                fragmentNewsSecondInfo.visibility = View.VISIBLE
                fragmentNewsSecondViewDashboard.visibility = View.VISIBLE
                fragmentNewsFirstInfoImage.visibility = View.GONE


                mCircleDrawable = CircularProgressDrawable.Builder()
                        .setCenterColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
                        .setInnerCircleScale(1.0f)
                        .setOutlineColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
                        .setRingWidth(resources.getDimensionPixelSize(R.dimen.drawable_ring_size))
                        .setRingColor(ContextCompat.getColor(requireActivity(), R.color.accent))
                        .create()
                imageViewCircleDrawable.setImageDrawable(mCircleDrawable)
            }
            // Postnatal: the first info block opens meal tracking and shows fixed meal text, the
            // second info line is hidden, and the ring gets a white center and outline, a
            // primary-colored ring and an inner circle scaled to 0.96.
            NatalState.POSTNATAL -> {
                fragmentNewFirstInfoView.setOnClickListener {
                    ActivityMain.navigateTo(requireContext(), NavigationItem.NavigationItemIdentifier.MealTracking,
                            NavigationItem.NavigationContext.Unknown)
                }
                fragmentNewsSecondInfo.visibility = View.GONE
                fragmentNewsSecondViewDashboard.visibility = View.GONE
                fragmentNewsFirstInfoImage.visibility = View.VISIBLE
                fragmentNewsFirstInfo.text = getTextInfosStyleDashboard(getString(R.string.news_new_meal_info),
                        getString(R.string.news_new_meal_value))


                mCircleDrawable = CircularProgressDrawable.Builder()
                        .setRingWidth(resources.getDimensionPixelSize(R.dimen.drawable_ring_size))
                        .setOutlineColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
                        .setRingColor(ContextCompat.getColor(requireActivity(), R.color.primary))
                        .setCenterColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
                        .setInnerCircleScale(0.96f)
                        .create()
                imageViewCircleDrawable.setImageDrawable(mCircleDrawable)
            }
        }
        // This runs after imageViewCircleDrawable has been given the new drawable, which is what
        // keeps the !! in setCircleProgress from failing on this path.
        circleProgress?.consume()?.let { setCircleProgress(it) }

    }

    /**
     * Other-category layout: the category info text is shown, the today group and second dashboard
     * view are hidden, and the pink wave is used.
     */
    private fun setOtherDashboardView() {
        textViewNewsOtherCategoryInfo.visibility = View.VISIBLE
        fragmentNewsTodayCategoryGroup.visibility = View.GONE
        fragmentNewsSecondViewDashboard.visibility = View.GONE
        fragmentNewsWave.setImageResource(R.drawable.ic_wave_pink_dashboard)
    }


    /**
     * ObjectAnimator drives the "progress" property by name. The drawable class therefore needs a
     * matching float setter, or the animation fails at run time.
     */
    private fun setCircleProgress(progress: Float) {
        val animSetXY = AnimatorSet()

        // mCircleDrawable must already be built by setTodayDashboardView, or the !! throws. The
        // ring sweeps from 0 toward -progress.
        val progressAnim = ObjectAnimator.ofFloat(mCircleDrawable!!, "progress", 0f, -progress)
                .apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                }

        animSetXY.play(progressAnim)
        animSetXY.start()
    }

    /**
     * Builds "first \nsecond" with the text style applied to the first part and its trailing space
     * only. For "A" and "B" that is "A \nB", styled over the first two characters.
     */
    private fun getTextInfosStyleDashboard(firstPart: String, secondPart: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()

        val infoTitle = SpannableString("$firstPart ")
        infoTitle.setSpan(TextAppearanceSpan(requireContext(), R.style.TextAppearance_AppTheme_BookSmallTextStyle), 0, infoTitle.length, 0)
        sb.append(infoTitle)

        val infoValue = SpannableString("\n$secondPart")
        sb.append(infoValue)
        return sb
    }

    /**
     * Joins both parts with no separator or line break. The first part is styled in full, but only
     * the first three characters of the second part are. A second part shorter than three
     * characters makes setSpan throw IndexOutOfBoundsException.
     */
    private fun getTextComparisonStyleDashboard(firstPart: String, secondPart: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()

        val comparisonTitle = SpannableString(firstPart)
        comparisonTitle.setSpan(TextAppearanceSpan(requireContext(), R.style.TextAppearance_AppTheme_BookSmallTextStyle), 0, comparisonTitle.length, 0)
        sb.append(comparisonTitle)

        val comparisonValue = SpannableString(secondPart)
        comparisonValue.setSpan(TextAppearanceSpan(requireContext(), R.style.TextAppearance_AppTheme_BookSmallTextStyle), 0, 3, 0)
        sb.append(comparisonValue)
        return sb
    }


    /**
     * Maps an experience id constant to its list position, 0 to 15, testing the constants in
     * order. Any unmatched id also returns 0, the same position as EXPERIENCE_ID_FREQUENCE.
     */
    private fun getPositionExperienceById(i: Int): Int {
        return if (i == ActivityExperiences.EXPERIENCE_ID_FREQUENCE) {
            0
        } else if (i == ActivityExperiences.EXPERIENCE_ID_OUIE_1) {
            1
        } else if (i == ActivityExperiences.EXPERIENCE_ID_RESPIRATION) {
            2
        } else if (i == ActivityExperiences.EXPERIENCE_ID_EN_MOUVEMENT_1) {
            3
        } else if (i == ActivityExperiences.EXPERIENCE_ID_CHANT) {
            4
        } else if (i == ActivityExperiences.EXPERIENCE_ID_TAILLE_FOETUS_1) {
            5
        } else if (i == ActivityExperiences.EXPERIENCE_ID_MESSAGE_1) {
            6
        } else if (i == ActivityExperiences.EXPERIENCE_ID_LUMINOTHERAPIE) {
            7
        } else if (i == ActivityExperiences.EXPERIENCE_ID_MESSAGE_2) {
            8
        } else if (i == ActivityExperiences.EXPERIENCE_ID_EN_MOUVEMENT_2) {
            9
        } else if (i == ActivityExperiences.EXPERIENCE_ID_ANNONCE) {
            10
        } else if (i == ActivityExperiences.EXPERIENCE_ID_TAILLE_FOETUS_2) {
            11
        } else if (i == ActivityExperiences.EXPERIENCE_ID_SENSIBILITE) {
            12
        } else if (i == ActivityExperiences.EXPERIENCE_ID_OUIE_2) {
            13
        } else if (i == ActivityExperiences.EXPERIENCE_ID_BERCEUSE) {
            14
        } else if (i == ActivityExperiences.EXPERIENCE_ID_VUE) {
            15
        } else {
            0
        }
    }

}
