/*
 * Home screen of the feeding tracker: it shows recorded meals in a RecyclerView or an empty-state
 * group and leads to the bottle, breast-feeding, detail and selection screens. Taps and startup
 * requests go to the view model as FeedingTrackerHomeAction values. State comes back through
 * render, which toggles the list groups, may open an info dialog and may navigate, with arguments
 * built by FeedingTrackerHomeFragmentDirections.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import com.garrezo.neufmois.feedingtracker.domain.FeedingTrackerHomeAction
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedingTrackerHomeFragment : BaseFragment(), PresenterType<FeedingTrackerHomeViewModel, FeedingTrackerHomeViewState> {

    override val layoutReference: Int? = R.layout.fragment_feeding_tracker_home

    override val viewModel by viewModel<FeedingTrackerHomeViewModel>()

    /**
     * Assigned in setAdapter during onViewCreated; setMealsList reads it only when the state holds
     * at least one meal.
     */
    private lateinit var adapter: FeedingTrackerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed before the actions below are sent; emissions stop once the lifecycle reports
        // DESTROY_VIEW.
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(::render)

        setActions()
        setAdapter()
        viewModel.process(FeedingTrackerHomeAction.GetMeals)
        viewModel.process(FeedingTrackerHomeAction.GetPopupInfo)
    }


    override fun render(newState: FeedingTrackerHomeViewState) {

        // consume() is called on every render, and the dialog opens only on renders where it
        // answers true.
        if (newState.showPopup.consume()) displayFeedingTrackerHomePopUp()

        setMealsList(newState)
        goToNext(newState)
    }

    private fun setMealsList(newState: FeedingTrackerHomeViewState) {
        // A null list and an empty list both show the no-meals group, and the adapter keeps
        // whatever it last received.
        if (newState.meals.isNullOrEmpty()) {
            view?.findViewById<Group>(R.id.fragmentFeedingTrackerMealsGroup)!!.visibility = View.GONE
            view?.findViewById<Group>(R.id.fragmentFeedingTrackerNoMealsGroup)!!.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<Group>(R.id.fragmentFeedingTrackerMealsGroup)!!.visibility =
                View.VISIBLE
            view?.findViewById<Group>(R.id.fragmentFeedingTrackerNoMealsGroup)!!.visibility =
                View.GONE
            adapter.submitList(newState.meals)
        }
    }

    private fun goToNext(state: FeedingTrackerHomeViewState) {
        // monthDetail is consumed only when goToNext.consume() is true. A month value, e.g. 3,
        // opens the detail screen with monthSelected 3; a null monthDetail or a null from its
        // consume() falls through to the selection screen.
        if (state.goToNext.consume()) {

            state.monthDetail?.consume()?.let {
                val action =
                    FeedingTrackerHomeFragmentDirections.goToFeedingTrackerDetail(monthSelected = it)
                findNavController(requireView()).navigate(action)

            } ?: run {
                findNavController(requireView()).navigate(R.id.goToFeedingTrackerSelection)
            }
        }
    }

    private fun displayFeedingTrackerHomePopUp() {
        val popUpLayout =
            layoutInflater.inflate(R.layout.dialog_feeding_tracker_home, null)
        val popUp =
            AlertDialog.Builder(requireContext())
                .setView(popUpLayout).create()

        // The close button is looked up once the dialog is shown, when its content view is in
        // place; !! throws if the layout lacks that id.
        popUp.setOnShowListener { dialogInterface ->
            popUp.findViewById<ImageView>(R.id.dialogFeedingTrackerHomeCloseButton)!!
                .setOnClickListener {
                    dialogInterface.dismiss()
                }
        }
        popUp.show()
        // Reported right after show(), not when the dialog is dismissed.
        viewModel.process(FeedingTrackerHomeAction.SetPopupInfo(true))
    }

    private fun setActions() {
        view?.findViewById<ImageView>(R.id.fragmentFeedingTrackerHomeBreastButton)!!
            .setOnClickListener {
                findNavController(requireView()).navigate(R.id.goToRecordBreastFeeding)
            }
        view?.findViewById<MaterialButton>(R.id.fragmentFeedingTrackerHomeNextButton)!!
            .setOnClickListener {
                // Any navigation after this tap comes from a later render through goToNext, not
                // from this listener.
                AnalyticsEvent.FeedingTrackerList.track()
                viewModel.process(FeedingTrackerHomeAction.GoToDetail)
            }
        view?.findViewById<ImageView>(R.id.fragmentFeedingTrackerHomeBottleButton)!!
            .setOnClickListener {
                val action =
                    FeedingTrackerHomeFragmentDirections.goToAddBottle(SessionAction.CREATE)
                findNavController(requireView()).navigate(action)
            }
    }

    private fun setAdapter() {
        // Bottle sessions open the bottle editor and breast sessions the breast-feeding editor,
        // both in EDIT mode with the tapped session; other session types are ignored.
        adapter = FeedingTrackerAdapter {
            if (it is BottleSession) {
                val action = FeedingTrackerHomeFragmentDirections.goToAddBottle(
                    SessionAction.EDIT,
                    it
                )
                findNavController(requireView()).navigate(action)
            } else if (it is BreastSession) {
                val action = FeedingTrackerHomeFragmentDirections.goToAddBreastFeeding(
                    SessionAction.EDIT,
                    it
                )
                findNavController(requireView()).navigate(action)
            }

        }
        view?.findViewById<RecyclerView>(R.id.fragmentFeedingTrackerHomeRecyclerView)!!.adapter =
            adapter
    }

}
