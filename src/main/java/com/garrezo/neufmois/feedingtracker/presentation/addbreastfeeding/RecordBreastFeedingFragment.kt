/*
 * Records a breastfeeding session with a per-second counter for each breast, an optional
 * background track, a note and a save action. Button handlers in setActions send actions to the
 * view model, and render draws each state from its stream: the timer texts, the one-time popup and
 * leaving the screen after a save. Each running side's TimerTask sends the current count plus one
 * every second, so the view model state holds the counts and the fragment only shows them.
 * Starting one side first clicks the other side's button if that side is running, so only one
 * counter advances at a time. The player is built in onResume and released in onPause, and the
 * timers are cancelled on save and in onDestroyView.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingAction
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.button.MaterialButton

import java.util.Timer
import java.util.TimerTask

import org.koin.androidx.viewmodel.ext.android.viewModel

const val mp3FileUrl = "file:///android_asset/feedingTrackerMusic.mp3"

/**
 * As a PresenterType it receives every AddBreastFeedingViewState through render, and it changes
 * the view model only through process calls.
 */
class RecordBreastFeedingFragment : BaseFragment(),
    PresenterType<AddBreastFeedingViewModel, AddBreastFeedingViewState> {

    override val layoutReference: Int = R.layout.fragment_record_breast_feeding

    /**
     * Null until that side is first started; each start makes a new Timer, and stopping cancels it
     * without clearing the field.
     */
    private var leftBreastTimer: Timer? = null
    private var rightBreastTimer: Timer? = null
    /**
     * Running flags that the click handlers read to pick between stop and start, and to stop the
     * other side first.
     */
    private var leftBreastTimerIsActive = false
    private var rightBreastTimerIsActive = false
    private var mediaItem: MediaItem? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Mirrors the player's playWhenReady; releasePlayer sets it back to false.
     */
    private var playerIsOn = false

    override val viewModel: AddBreastFeedingViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription ends at DESTROY_VIEW because render calls requireView, which throws
        // once the view is gone.
        viewModel.stateStream().takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(::render)

        // The answer comes back through render as showPopup.
        viewModel.process(AddBreastFeedingAction.GetPopupInfo)

        setActions()
    }


    override fun render(newState: AddBreastFeedingViewState) {
        // Dialog
        if (newState.showPopup.consume()) {
            displayRecordBreastFeedingPopUp()
        }

        // Once the save is confirmed, the screen pops itself off the navigation back stack.
        if (newState.savedBreastFeeding.consume()) {

            Navigation.findNavController(requireView()).popBackStack()

        }

        // A null text leaves the chronometer as it was, so a state without a new count doesn't
        // blank it.
        newState.leftTimerText?.let { leftTimerText ->
            requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingLeftBreastChronometer).text =
                leftTimerText
        }

        newState.rightTimerText?.let { rightTimerText ->
            requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingRightBreastChronometer).text =
                rightTimerText
        }

    }

    private fun setMediaPlayer() {
        // Called from onResume, so a new player is built each time the fragment resumes.
        player = SimpleExoPlayer.Builder(requireContext()).build()
        mediaItem = MediaItem.fromUri(Uri.parse(mp3FileUrl))
        player?.setMediaItem(mediaItem!!)
        // prepare only loads the track; sound starts when the sound button sets playWhenReady.
        player?.prepare()
    }

    private fun displayRecordBreastFeedingPopUp() {
        // The parent is null because the dialog supplies the container for this view.
        val dialogView = layoutInflater.inflate(R.layout.dialog_feeding_tracker_add_breast_feeding, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        // The close button is looked up once the dialog is shown, when its content view is in
        // place.
        dialog.setOnShowListener {

            val closeButton = dialog.findViewById<ImageView>(R.id.dialogAddBreastFeedingCloseButton)

            closeButton!!.setOnClickListener { dialog.dismiss() }

        }
        dialog.show()
        // Tells the view model that the popup has been shown.
        viewModel.process(AddBreastFeedingAction.SetPopupInfo(true))
    }

    private fun setActions() {

        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingSoundImage).setOnClickListener {

            // Between onPause and the next onResume the player is null, so taps do nothing then.
            player?.let {
                // Each tap flips playback: if sound is off, the tap sets playWhenReady to true and
                // shows the enabled icon, and the next tap sets it back to false.
                playerIsOn = if (playerIsOn) {
                    player!!.playWhenReady = false
                    false
                } else {
                    player!!.playWhenReady = true
                    true
                }

                requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingSoundImage).setImageResource(
                    if (playerIsOn) {
                        R.drawable.ic_sound_enable
                    } else {
                        R.drawable.ic_sound_disable
                    }
                )
            }
        }

        requireView().findViewById<MaterialButton>(R.id.fragmentRecordBreastFeedingSaveButton).setOnClickListener {

            // Both timers are cancelled before the state is read, so the counts stop growing
            // before they are sent.
            leftBreastTimer?.cancel()
            rightBreastTimer?.cancel()

            // With no current state, nothing is saved.
            viewModel.currentState()?.let {
                viewModel.process(
                    AddBreastFeedingAction.SaveBreastFeedingRecorded(
                        it.leftTimer,
                        it.rightTimer,
                        it.editingNote,
                    )
                )
            }
        }

        requireView().findViewById<MaterialButton>(R.id.fragmentRecordBreastFeedingAddBreastButton)
            .setOnClickListener {

                val navDirections =
                    RecordBreastFeedingFragmentDirections.goToAddBreastFeeding(SessionAction.CREATE)
                // Pops back to the home destination but keeps it, so the stack below the new
                // screen is home.
                val navOptions: NavOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.feedingTrackerHomeFragment, false)
                    .build()

                requireView().let { v ->
                    Navigation.findNavController(v)
                        .navigate(
                            navDirections,
                            navOptions
                        )
                }
            }

        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingAddNoteImage)
            .setOnClickListener {
                // The note screen returns its text through onActivityResult.
                val addNoteFragment = AddNoteBreastFeedingFragment()
                // The request code must match the check in onActivityResult, or the note is
                // ignored.
                addNoteFragment.setTargetFragment(this, AddNoteBreastFeedingFragment.targetAddNoteBreastFeedingFragment);
                // An existing note is passed in so it can be edited.
                viewModel.currentState()?.editingNote?.let {
                    addNoteFragment.arguments = AddNoteBreastFeedingFragment.createArgs(it)
                }

                // add rather than replace keeps this fragment and its running timers in place;
                // back removes only the note screen.
                parentFragmentManager.beginTransaction()
                    .add(
                        R.id.activityFeedingTrackerFragment,
                        addNoteFragment
                    )
                    .addToBackStack(null)
                    .commit();
            }

        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingStartLeftBreastButton)
            .setOnClickListener {
                // Once shown, the chronometer stays visible after the side is stopped.
                requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingLeftBreastChronometer).visibility =
                    View.VISIBLE

                if (leftBreastTimerIsActive) {
                    leftBreastTimer?.cancel()
                    leftBreastTimer?.purge()
                    leftBreastTimerIsActive = false

                    requireView().findViewById<View>(R.id.fragmentRecordBreastFeedingLeftBreastView)
                        .setBackgroundResource(R.drawable.ic_white_circle)
                    requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingStartLeftBreastButton)
                        .setImageResource(R.drawable.ic_start_breast)
                    requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingLeftBreastText)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        )
                } else {
                    // Clicking the right button runs its stop branch, since its flag is true, so
                    // only one side counts at a time.
                    if (rightBreastTimerIsActive) {
                        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingRightBreastButton)
                            .performClick()
                    }

                    // A cancelled java.util.Timer cannot take new tasks, so each start needs a new
                    // one.
                    leftBreastTimer = Timer()
                    // No delay and a 1000 ms period: the first tick comes at once, so starting
                    // from 0 shows 1 at once and 3 after about 2.5 s. Ticks run on the Timer's own
                    // thread and add one to the count in the current state.
                    leftBreastTimer?.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            viewModel.currentState()?.let { state ->
                                viewModel.process(AddBreastFeedingAction.SaveLeftTimer(state.leftTimer + 1))
                            }
                        }
                    }, 0, 1000)
                    leftBreastTimerIsActive = true

                    requireView().findViewById<View>(R.id.fragmentRecordBreastFeedingLeftBreastView)
                        .setBackgroundResource(R.drawable.ic_blue_circle)
                    requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingStartLeftBreastButton)
                        .setImageResource(R.drawable.ic_stop_breast)
                    requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingLeftBreastText)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.secondary
                            )
                        )
                    // The save button appears once either side has been started.
                    requireView().findViewById<MaterialButton>(R.id.fragmentRecordBreastFeedingSaveButton).visibility =
                        View.VISIBLE
                }
            }

        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingRightBreastButton)
            .setOnClickListener {
                requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingRightBreastChronometer).visibility =
                    View.VISIBLE

                // Same toggle as the left side, with the left side's flag and button.
                if (rightBreastTimerIsActive) {
                    rightBreastTimer?.cancel()
                    rightBreastTimer?.purge()
                    rightBreastTimerIsActive = false

                    requireView().findViewById<View>(R.id.fragmentRecordBreastFeedingRightBreastView)
                        .setBackgroundResource(R.drawable.ic_white_circle)
                    requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingRightBreastButton)
                        .setImageResource(R.drawable.ic_start_breast)
                    requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingRightBreastText)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        )
                } else {
                    // Stops the left side first by running its click handler.
                    if (leftBreastTimerIsActive) {
                        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingStartLeftBreastButton)
                            .performClick()
                    }

                    rightBreastTimer = Timer()
                    // Same fixed-rate tick as the left side, adding one to the right count each
                    // second.
                    rightBreastTimer?.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            viewModel.currentState()?.let {
                                viewModel.process(
                                    AddBreastFeedingAction.SaveRightTimer(
                                        it.rightTimer + 1
                                    )
                                )
                            }
                        }

                    }, 0, 1000)
                    rightBreastTimerIsActive = true

                    requireView().findViewById<View>(R.id.fragmentRecordBreastFeedingRightBreastView)
                        .setBackgroundResource(R.drawable.ic_blue_circle)
                    requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingRightBreastButton)
                        .setImageResource(R.drawable.ic_stop_breast)
                    requireView().findViewById<TextView>(R.id.fragmentRecordBreastFeedingRightBreastText)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.secondary
                            )
                        )
                    requireView().findViewById<MaterialButton>(R.id.fragmentRecordBreastFeedingSaveButton).visibility =
                        View.VISIBLE
                }
            }

    }

    /**
     * The icon and flag are reset too, so after the fragment resumes the sound stays off until
     * tapped.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
        mediaItem = null
        playerIsOn = false
        requireView().findViewById<ImageView>(R.id.fragmentRecordBreastFeedingSoundImage)
            .setImageResource(R.drawable.ic_sound_disable)
    }

    /**
     * Pairs with onPause so a player exists only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        setMediaPlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * The timers tick on their own threads, so they stop with the view that shows them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling does not touch the running flags or the counts held in the view model.
        leftBreastTimer?.cancel()
        rightBreastTimer?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one set with setTargetFragment; results from any other request
        // are ignored.
        if (requestCode == AddNoteBreastFeedingFragment.targetAddNoteBreastFeedingFragment && data != null) {
            // This key must match the one the note screen writes; a missing extra gives null and
            // no note is saved.
            val note = data.getStringExtra("noteBreastFeeding")
            note?.let {
                viewModel.process(AddBreastFeedingAction.SaveNote(it))
            }
        }
    }

}
