/*
 * Shows a category's news as swipeable pages with previous/next controls, and reports navigation
 * to analytics. onCreate reads the category and today flag from the arguments. onViewCreated
 * subscribes to the view model's state, asks for that category's news and wires the buttons. Each
 * list delivered to render builds a new ViewPagerNewsAdapter. From then on, the shared
 * pageChangeListener and the button handlers keep pageChangeListener.currentPosition and the
 * visibility of the previous/next controls in step with the pager.
 */
package com.garrezo.neufmois.news.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.news.data.News
import com.garrezo.neufmois.news.domain.NewsAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentNewsViewPager : BaseFragment(), PresenterType<NewsViewModel, NewsViewState> {
    override val layoutReference: Int? = R.layout.fragment_news_viewpager
    override val viewModel: NewsViewModel by viewModel()

    private var mAdapter: ViewPagerNewsAdapter? = null

    private lateinit var selectedCategory: News.Category
    private var isTodayNews: Boolean = true

    /// ---------------------------------------------------------------------------------------------
    /// LIFECYCLE
    /// ---------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key fall back to ALL. A string that is not a Category
        // name makes valueOf throw IllegalArgumentException.
        selectedCategory = News.Category.valueOf(arguments?.getString(ArgCategory, News.Category.ALL.name) ?: News.Category.ALL.name)
        // With null arguments the flag keeps its default of true, but a Bundle without the key
        // returns false from getBoolean.
        arguments?.let { isTodayNews = it.getBoolean(ArgIsToday) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // takeUntil ends the subscription at DESTROY_VIEW, so render never runs against a
        // destroyed view.
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(::render)

        viewModel.process(NewsAction.GetNewsForCategory(selectedCategory))

        setActions()

        // ALL swaps in drawables that have a background; the other categories keep the layout's
        // images and tint them with the primary colour.
        if (selectedCategory == News.Category.ALL) {
            requireView().findViewById<ImageView>(R.id.imageViewNewsPrevious).setImageResource(R.drawable.ic_arrow_left_background)
            requireView().findViewById<ImageView>(R.id.imageViewNewsNext).setImageResource(R.drawable.ic_arrow_right_background)
        } else {
            requireView().findViewById<ImageView>(R.id.imageViewNewsPrevious).setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary))
            requireView().findViewById<ImageView>(R.id.imageViewNewsNext).setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary))
        }
    }

    /// ---------------------------------------------------------------------------------------------
    /// RENDER
    /// ---------------------------------------------------------------------------------------------
    override fun render(newState: NewsViewState) {
        // Only a non-null result of consume() rebuilds the pager; a null listNews or a null
        // consume result leaves the current adapter in place.
        newState.listNews?.consume()?.let(::setViewPagerAdapter)
    }

    /// ---------------------------------------------------------------------------------------------
    /// UTILS
    /// ---------------------------------------------------------------------------------------------
    private fun setActions() {
        requireView().findViewById<ImageView>(R.id.imageViewNewsNext).setOnClickListener {
            // mAdapter is set by setViewPagerAdapter, so this handler needs a list to have been
            // rendered first. The bound stops at the last page: with count 5, index 4 is not
            // advanced.
            if (requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem < mAdapter!!.count - 1) {
                val newIndex = requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem + 1
                // currentPosition is set by hand because the listener is detached for this change.
                // Example: tapping next on page 2 stores 3, so a later swipe back to 2 is tracked
                // as SwipeLeft.
                pageChangeListener.currentPosition = newIndex
                // Detached so this page change isn't tracked as a swipe
                requireView().findViewById<ViewPager>(R.id.viewpagerNews).removeOnPageChangeListener(pageChangeListener)
                requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem = newIndex
                requireView().findViewById<ViewPager>(R.id.viewpagerNews).addOnPageChangeListener(pageChangeListener)

                // With the listener removed, onPageSelected will not refresh the controls, so they
                // are updated here.
                setNextPreviousVisibility(newIndex)
            }
        }
        requireView().findViewById<ImageView>(R.id.imageViewNewsPrevious).setOnClickListener {
            // Index 0 has no previous page, so the tap is ignored there.
            if (requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem > 0) {
                val newIndex = requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem - 1
                // Kept in sync for the same reason as the next button, while the listener is
                // detached.
                pageChangeListener.currentPosition = newIndex
                // Detached so this page change isn't tracked as a swipe
                requireView().findViewById<ViewPager>(R.id.viewpagerNews).removeOnPageChangeListener(pageChangeListener)
                requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem = newIndex
                requireView().findViewById<ViewPager>(R.id.viewpagerNews).addOnPageChangeListener(pageChangeListener)

                setNextPreviousVisibility(newIndex)
            }
        }
    }

    /**
     * Called once per delivered list. It replaces the adapter and resets the pager to the
     * adapter's firstVisiblePosition.
     */
    private fun setViewPagerAdapter(newsList: List<News>) {
        mAdapter =
            ViewPagerNewsAdapter(
                lifecycleActivity as Context,
                childFragmentManager,
                newsList,
                isTodayNews
            )
        requireView().findViewById<ViewPager>(R.id.viewpagerNews).adapter = mAdapter
        requireView().findViewById<ViewPager>(R.id.viewpagerNews).addOnPageChangeListener(pageChangeListener)

        // Set before changing currentItem, so any onPageSelected from this jump sees an equal
        // position and tracks no swipe.
        pageChangeListener.currentPosition = mAdapter!!.firstVisiblePosition
        requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem = mAdapter!!.firstVisiblePosition
        // Called directly so the controls match the start page even when no selection callback
        // fires.
        setNextPreviousVisibility(requireView().findViewById<ViewPager>(R.id.viewpagerNews).currentItem)

        // The ALL category is never tracked; for the other categories an empty list tracks
        // nothing, and otherwise only the first article is reported.
        if (selectedCategory != News.Category.ALL) {
            newsList.firstOrNull()?.let {
                AnalyticsEvent.CategoryArticle(
                    selectedCategory,
                    it
                ).track()
            }
        }
    }

    private val pageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Stays -1 until setViewPagerAdapter or a button stores a real page index. Swipe
            // direction is judged against this value.
            var currentPosition = -1

            override fun onPageSelected(position: Int) {
                // Example: moving from 1 to 2 tracks SwipeRight, 2 to 1 tracks SwipeLeft, and
                // reselecting 2 tracks nothing.
                if (position > currentPosition) {
                    AnalyticsEvent.SwipeRight.track()
                } else if (position < currentPosition) {
                    AnalyticsEvent.SwipeLeft.track()
                }
                currentPosition = position
                setNextPreviousVisibility(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                Unit

            override fun onPageScrollStateChanged(state: Int) =
                Unit
        }

    /**
     * Hides all three next controls on the last page and all three previous controls on page 0.
     * Otherwise it shows the image plus a text label for ALL, or an arrow for other categories.
     * With a single page, position 0 is both first and last, so both sides hide.
     */
    private fun setNextPreviousVisibility(position: Int) {
        // Requires mAdapter to be set; count 3 gives lastPosition 2.
        val lastPosition = mAdapter!!.count - 1
        if (position == lastPosition) {
            requireView().findViewById<ImageView>(R.id.imageViewNewsNext).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textViewNewsNext).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imageViewNewsNextArrow).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.imageViewNewsNext).visibility = View.VISIBLE

            // Only the variant for the category is made visible here; the other keeps whatever
            // visibility it already has.
            when (selectedCategory) {
                News.Category.ALL -> {
                    requireView().findViewById<TextView>(R.id.textViewNewsNext).visibility = View.VISIBLE
                }
                else -> {
                    requireView().findViewById<ImageView>(R.id.imageViewNewsNextArrow).visibility = View.VISIBLE
                }
            }
        }
        if (position == 0) {
            requireView().findViewById<ImageView>(R.id.imageViewNewsPrevious).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textViewNewsPrevious).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imageViewNewsPreviousArrow).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.imageViewNewsPrevious).visibility = View.VISIBLE

            when (selectedCategory) {
                News.Category.ALL -> {
                    requireView().findViewById<TextView>(R.id.textViewNewsPrevious).visibility = View.VISIBLE
                }
                else -> {
                    requireView().findViewById<ImageView>(R.id.imageViewNewsPreviousArrow).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // view can already be null here, so the listener is removed only when the pager is still
        // reachable.
        view?.findViewById<ViewPager>(R.id.viewpagerNews)?.let {
            requireView().findViewById<ViewPager>(R.id.viewpagerNews).removeOnPageChangeListener(pageChangeListener)
        }
    }

    companion object {
        /**
         * Argument keys shared by create and onCreate; both must use the same strings.
         */
        const val ArgCategory = "ArgCategory"
        const val ArgIsToday = "ArgIsToday"

        /**
         * The category is stored by name, which onCreate turns back into a Category with valueOf.
         */
        fun create(
            context: Context,
            category: News.Category,
            isTodayNews: Boolean,
        ) = Bundle()
            .apply {
                putString(ArgCategory, category.name)
                putBoolean(ArgIsToday, isTodayNews)
            }
            .let {
                Fragment.instantiate(context, FragmentNewsViewPager::class.java.name, it) as FragmentNewsViewPager
            }
    }
}
