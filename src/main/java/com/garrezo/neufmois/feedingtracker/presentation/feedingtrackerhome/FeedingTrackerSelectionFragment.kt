/*
 * Lists the months that have recorded meals and opens the detail screen for a tapped month. On
 * view creation it subscribes to the view model's state, builds the adapter, then asks for the
 * months. render fills the list with them and leaves the screen when there are none.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedingTrackerSelectionFragment: BaseFragment(), PresenterType<FeedingTrackerHomeViewModel, FeedingTrackerHomeViewState> {

    override val viewModel: FeedingTrackerHomeViewModel by viewModel()

    override val layoutReference: Int = R.layout.fragment_feeding_tracker_selection

    lateinit var adapter: FeedingTrackerSelectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription ends when the view is destroyed, so a recreated view subscribes afresh
        // instead of rendering into a stale one.
        viewModel.stateStream().takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW)).subscribe(::render)
        setAdapter()
        // This is requested after setAdapter because render reads the lateinit adapter when the
        // months arrive.
        viewModel.process(FeedingTrackerHomeAction.GetMonthsOfMeals)
    }


    override fun render(newState: FeedingTrackerHomeViewState) {
        // render acts only when consume yields a list; a null months field does nothing.
        newState.months?.consume()?.let {
            adapter.submitList(it)
            if(it.isEmpty()){
                // With no months there is nothing to pick, so the screen pops itself off the back
                // stack.
                Navigation.findNavController(requireView()).popBackStack()
            }
        }
    }

    private fun setAdapter() {
        adapter = FeedingTrackerSelectionAdapter { monthNumber ->
            Navigation.findNavController(requireView()).navigate(FeedingTrackerSelectionFragmentDirections
                    .goToFeedingTrackerDetail(monthNumber))
        }
        requireView().findViewById<RecyclerView>(R.id.fragmentFeedingTrackerSelectionRecyclerView)
                .adapter = adapter
    }


}
