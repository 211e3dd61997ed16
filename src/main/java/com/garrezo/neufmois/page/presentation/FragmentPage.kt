/*
 * Shows one page. onCreate reads the page type from the arguments. onViewCreated subscribes to the
 * view model's state until the view is destroyed, then sends GetPages. render fills the title and
 * subtitle and adds one inflated item view per bloc to fragmentPageContainer. About blocs use the
 * about item layout, and Midwife, Expert and Loyalty blocs use the expert item layout.
 */
package com.garrezo.neufmois.page.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.page.data.Page
import com.garrezo.neufmois.page.domain.PageAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentPage : BaseFragment(), PresenterType<FragmentPageViewModel, PageViewState> {

    lateinit var pageType: Page.PageType

    override val viewModel: FragmentPageViewModel by viewModel()

    override val layoutReference: Int? = R.layout.fragment_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments bundle or the key is missing, the type falls back to About.
        pageType = Page.PageType.valueOf(arguments?.getString(ArgPageType, Page.PageType.About.name)
            ?: Page.PageType.About.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state stream is subscribed before GetPages is sent, and takeUntil ends the
        // subscription at DESTROY_VIEW so render is not called after the view is gone.
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(this::render)
        viewModel.process(PageAction.GetPages(pageType))
    }

    override fun render(newState: PageViewState) {
        // render acts only when pages is non-null and consume() returns a page, and it sets title
        // and subtitle only when they are present.
        newState.pages?.consume()?.let { page ->
            page.title?.let { title ->
                requireView()
                    .findViewById<TextView>(R.id.fragmentPageTitle)
                    .text = title
            }

            page.content?.let { subtitle ->
                requireView()
                    .findViewById<TextView>(R.id.fragmentPageSubtitle)
                    .text = subtitle
            }

            // An empty bloc list switches to the secondary background, a big bold title and a
            // small book subtitle. A null list keeps the layout's defaults, because null == true
            // is false.
            if (page.blocs?.isEmpty() == true) {
                requireView()
                    .findViewById<View>(R.id.fragmentPageView)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.secondary))

                TextViewCompat.setTextAppearance(
                    requireView().findViewById<TextView>(R.id.fragmentPageTitle),
                    R.style.TextAppearance_AppTheme_BoldBigTextStyle
                )
                TextViewCompat.setTextAppearance(
                    requireView().findViewById<TextView>(R.id.fragmentPageSubtitle),
                    R.style.TextAppearance_AppTheme_BookSmallTextStyle
                )
            }

            // Blocs are added only when the page has a type, and each bloc becomes one new view.
            // Types other than the four listed add nothing.
            page.type?.let {
                page.blocs?.forEach { bloc ->
                    when (it) {
                        Page.PageType.About -> {
                            buildAboutItems(bloc)
                        }
                        Page.PageType.Midwife, Page.PageType.Expert, Page.PageType.Loyalty -> {
                            buildExpertItems(bloc)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The container is passed only to supply layout params, and attachToRoot is false, so the view
     * is attached by the explicit addView below.
     */
    private fun buildAboutItems(bloc: Page.PageBloc) {

        val aboutItemView = layoutInflater.inflate(
            R.layout.view_about_item,
            requireView().findViewById<ViewGroup>(R.id.fragmentPageContainer),
            false
        ) as AboutItemView

        aboutItemView.setTitleText(bloc.title)
        aboutItemView.setContentText(bloc.content)

        requireView().findViewById<LinearLayout>(R.id.fragmentPageContainer)
            .addView(aboutItemView)

    }

    private fun buildExpertItems(bloc: Page.PageBloc) {

        val expertItemView = layoutInflater.inflate(
            R.layout.view_expert_item,
            requireView().findViewById<ViewGroup>(R.id.fragmentPageContainer),
            false
        ) as ExpertItemView

        expertItemView.setTitleText(bloc.firstname)
        // toUpperCase() without arguments uses the device's default locale.
        expertItemView.setTypeText(bloc.profession.toUpperCase())
        expertItemView.setContentText(bloc.content)
        expertItemView.setImageUrl(bloc.imageUrl)

        requireView().findViewById<LinearLayout>(R.id.fragmentPageContainer)
            .addView(expertItemView)

    }

    companion object {
        private const val ArgPageType = "ArgPageType"

        /**
         * The enum name stored here is turned back into a PageType by onCreate with valueOf.
         */
        fun create(pageType: Page.PageType): FragmentPage {
            return FragmentPage().apply {
                arguments = Bundle().apply {
                    putString(ArgPageType, pageType.name)
                }
            }
        }
    }

}
