/*
 * Records a short microphone clip into the app's cache folder, plays it back and sends it through
 * the view model, with animated wave images shown while recording. A single button drives
 * everything: the flags isRecording, isPlaying and isRecordFinish pick whether a tap stops
 * recording, stops playback, starts playback or starts a new recording. The two wave views are
 * only built after the first layout pass, so launchAnimationsWaves, stopAnimationsWaves and
 * onPause must not run before it. Sending emits Action.SendVideo on the view model's uiEvents, and
 * the outcome comes back through netStatus to SendExperienceStateSubscriber, which drives a
 * progress dialog and alerts.
 */
package com.garrezo.neufmois.experience.presentation

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.api.NetworkStatus
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.base.domain.Action
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.util.getLocalizedMessage

import java.io.IOException
import java.util.Timer
import java.util.TimerTask

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import rx.Subscriber
import rx.subjects.PublishSubject

class FragmentExperience6 : BaseFragment() {

    private val viewModel: FragmentExperience6ViewModel by viewModel()
    /**
     * Shared with the host activity; its isFirstVoiceMessage picks both the send type and which
     * success message is shown.
     */
    private val activityViewModel: ActivityDetailExperienceViewModel by sharedViewModel()

    override val layoutReference get() = R.layout.fragment_experience6
    /**
     * Created on first use, so the dismiss in onDestroyView builds the dialog there if no status
     * ever showed it.
     */
    private val pr: ProgressDialog by lazy {
        ProgressDialog(lifecycleActivity).also {
            it.setTitle(resources.getString(R.string.general_loading))
            it.setMessage(resources.getString(R.string.general_please_wait))
        }
    }
    /**
     * Each emission ends the netStatus subscription made in linkSubscriber through takeUntil.
     */
    private val mDestroySignal = PublishSubject.create<Void>()

    /**
     * Null until the left wave container's first global layout; every later use dereferences these
     * with !!.
     */
    private var mAnimatedViewLeft: AnimatedView? = null
    private var mAnimatedViewRight: AnimatedView? = null

    // Audio part
    private var mRecorder: MediaRecorder? = null
    private var mPlayer: MediaPlayer? = null
    private var mCounterTimer: Timer? = null
    /**
     * These three flags together select the main button's branch; isRecordFinish becomes true only
     * through stopRecording and is cleared again if stop() throws.
     */
    private var isRecording: Boolean = false
    private var isPlaying: Boolean = false
    /**
     * Seconds shown by the timer label: counted down from 20 while recording, or up from 0 during
     * playback.
     */
    private var mCounter: Int = 0

    private var isRecordFinish: Boolean = false

    /**
     * Source proportions of the wave image, used to scale its height to the measured container
     * width.
     */
    private val mOriginalWidthHeart: Int = 265
    private val mOriginalHeightHeart: Int = 120

    // Audio part --
    private val PRC_AUDIO = 1
    internal var audioPermissions = arrayOf(android.Manifest.permission.RECORD_AUDIO)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Startup rebuilds the path each time, and startRecording writes to it; startPlaying
        // builds the same string on its own.
        viewModel.mAudioFileName = "${lifecycleActivity?.cacheDir}/experience6.3gp"

        // Reset and Validate stay hidden until a recording has been stopped.
        requireView().findViewById<TextView>(R.id.textViewExp6Reset).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textViewExp6Validate).visibility = View.GONE

        requireView().findViewById<RelativeLayout>(R.id.relativeLayoutExp6LeftWave).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the views are added only once; any later layout pass
                        // would otherwise stack more wave views into the containers.
                        requireView().findViewById<RelativeLayout>(R.id.relativeLayoutExp6LeftWave).viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val wTextlayout = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutExp6LeftWave).measuredWidth
                        val hTextlayout = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutExp6LeftWave).measuredHeight

                        // Keep the heart image ratio while fitting the layout width
                        val heightImgHeart = mOriginalHeightHeart * wTextlayout / mOriginalWidthHeart

                        // Centers the image vertically: with a 400 px container and a 240 px
                        // image, the top is at 200 - 120 = 80.
                        val posYWave = (hTextlayout / 2) - (heightImgHeart / 2)

                        // The name prefix "wave_left" is what launchAnimation uses to look up the
                        // numbered frames by name.
                        mAnimatedViewLeft = AnimatedView(requireActivity(),
                                0,
                                posYWave,
                                wTextlayout,
                                heightImgHeart,
                                "wave_left",
                                R.drawable.wave_left_00000)

                        mAnimatedViewLeft!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT)

                        mAnimatedViewLeft!!.visibility = View.GONE

                        requireView().findViewById<RelativeLayout>(R.id.relativeLayoutExp6LeftWave).addView(mAnimatedViewLeft)


                        // Uses the left container's measurements for both sides, so the two
                        // containers are expected to share a size.
                        mAnimatedViewRight = AnimatedView(requireActivity(),
                                0,
                                posYWave,
                                wTextlayout,
                                heightImgHeart,
                                "wave_right",
                                R.drawable.wave_right_00000)

                        mAnimatedViewRight!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT)

                        mAnimatedViewRight!!.visibility = View.GONE

                        requireView().findViewById<RelativeLayout>(R.id.relativeLayoutExp6RightWave).addView(mAnimatedViewRight)
                    }
                })

        requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setOnClickListener {
            // When the permission is missing, this tap only triggers the request; the user has to
            // tap again once it is granted.
            if (checkPermission(audioPermissions, PRC_AUDIO)) {
                if (isRecording) {
                    requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_play)
                    requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_playback)

                    stopAnimationsWaves()
                    stopRecording()

                    requireView().findViewById<TextView>(R.id.textViewExp6Reset).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textViewExp6Validate).visibility = View.VISIBLE

                    disableCountTimer()

                } else if (isPlaying) {
                    requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_play)
                    requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_playback)
                    stopPlaying()

                    disableCountTimer()

                } else if (!isRecording && !isPlaying && isRecordFinish) {
                    requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_main)
                    requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_playback)
                    startPlaying()
                    // startPlaying clears isPlaying when the file cannot be opened, so the counter
                    // only starts for playback that really began.
                    if (isPlaying) {
                        showCountTimer(false, 0)
                    }
                } else {
                    requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_main)
                    requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_stop_record)

                    launchAnimationsWaves()
                    startRecording()

                    // Likewise, a failed prepare() clears isRecording, so no countdown runs for a
                    // recorder that never started.
                    if (isRecording) {
                        showCountTimer(true, 20)
                    }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.textViewExp6Reset).setOnClickListener {
            resetRecording()
        }

        requireView().findViewById<TextView>(R.id.textViewExp6Validate).setOnClickListener {
            // "1" marks the first voice message and "2" any later one.
            val type = if (!activityViewModel.isFirstVoiceMessage) {
                "2"
            } else {
                "1"
            }

            viewModel.uiEvents.onNext(Action.SendVideo(type))
        }

        linkSubscriber()
    }

    /**
     * Returns true only if every permission is already granted; on the first missing one it
     * requests the whole array and returns false, and request_code must be non-null there.
     */
    private fun checkPermission(permissions:Array<String>, request_code:Int?):Boolean {
        for (permissionn in permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permissionn) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, request_code!!)
                return false
            }
        }

        return true
    }

    fun linkSubscriber() {
        // Called once from onViewCreated; the subscription lasts until mDestroySignal emits.
        viewModel.netStatus.takeUntil(mDestroySignal).subscribe(SendExperienceStateSubscriber())
    }

    override fun onDestroyView() {
        // Emitting before the dialog is dismissed stops further status updates from showing or
        // hiding it during teardown.
        mDestroySignal.onNext(null)
        pr.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDestroySignal.onNext(null)
    }

    /**
     * Ticks once per second after a one-second delay; with a duration of 20 the label reads -00:20
     * first, then 19 down to 0, and the 21st tick takes mCounter to -1 and stops recording.
     */
    private fun showCountTimer(isDownCount: Boolean, duration: Int) {
        mCounter = duration

        if (isDownCount) {
            requireView().findViewById<TextView>(R.id.textViewExp6Timer).text = "-00:20"
        } else {
            requireView().findViewById<TextView>(R.id.textViewExp6Timer).text = "00:00"
        }

        requireView().findViewById<TextView>(R.id.textViewExp6Timer).visibility = View.VISIBLE

        mCounterTimer = Timer()
        mCounterTimer!!.schedule(object : TimerTask() {
            override fun run() {
                (lifecycleActivity as Activity).runOnUiThread {
                    if (isDownCount) {
                        mCounter--
                    } else {
                        mCounter++
                    }

                    // The automatic stop repeats the main button's stop-recording branch, so both
                    // paths leave the same UI state.
                    if ((isDownCount) && (mCounter < 0)) {
                        disableCountTimer()

                        requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_play)
                        requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_playback)

                        stopAnimationsWaves()
                        stopRecording()

                        requireView().findViewById<TextView>(R.id.textViewExp6Reset).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.textViewExp6Validate).visibility = View.VISIBLE

                    } else if (mCounter < 10) {
                        if (isDownCount) {
                            requireView().findViewById<TextView>(R.id.textViewExp6Timer).text = "-00:0$mCounter"
                        } else {
                            requireView().findViewById<TextView>(R.id.textViewExp6Timer).text = "00:0$mCounter"
                        }
                    } else {
                        if (isDownCount) {
                            requireView().findViewById<TextView>(R.id.textViewExp6Timer).text = "-00:$mCounter"
                        } else {
                            requireView().findViewById<TextView>(R.id.textViewExp6Timer).text = "00:$mCounter"
                        }
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Safe to call with no timer running; it always hides the label.
     */
    private fun disableCountTimer() {
        if (mCounterTimer != null) {
            mCounterTimer?.cancel()
            mCounterTimer = null
        }

        requireView().findViewById<TextView>(R.id.textViewExp6Timer).visibility = View.GONE
    }

    /**
     * Returns to the initial state so the next tap records again; the old file is left in place
     * until startRecording writes to the same path.
     */
    private fun resetRecording() {
        requireView().findViewById<TextView>(R.id.textViewExp6Reset).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textViewExp6Validate).visibility = View.GONE

        stopPlaying()

        isRecording = false
        isPlaying = false
        isRecordFinish = false

        requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_record)
        requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_start_record)

        disableCountTimer()
    }

    /**
     * Requires the wave views to exist, which the global layout listener guarantees only after the
     * first layout.
     */
    private fun launchAnimationsWaves() {
        mAnimatedViewLeft!!.visibility = View.VISIBLE
        mAnimatedViewRight!!.visibility = View.VISIBLE

        mAnimatedViewLeft!!.launchAnimation()
        mAnimatedViewRight!!.launchAnimation()
    }

    private fun stopAnimationsWaves() {
        mAnimatedViewLeft!!.visibility = View.GONE
        mAnimatedViewRight!!.visibility = View.GONE

        mAnimatedViewLeft!!.stopAnimation()
        mAnimatedViewRight!!.stopAnimation()
    }

    /**
     * MediaRecorder needs the source set before the output format, and the encoder after the
     * format, all before prepare(); on an IOException the flag, UI and animations are rolled back
     * and start() is skipped.
     */
    private fun startRecording() {
        isRecording = true

        mRecorder = MediaRecorder()
        mRecorder?.let {
            it.setAudioSource(MediaRecorder.AudioSource.MIC)
            it.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            it.setOutputFile(viewModel.mAudioFileName)
            it.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            try {
                it.prepare()
            } catch (e: IOException) {
                isRecording = false

                requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_record)
                requireView().findViewById<TextView>(R.id.experience6Text).setText(R.string.experience_general_start_record)

                stopAnimationsWaves()
                it.release()
                mRecorder = null
                return
            }

            it.start()
        }
    }

    /**
     * No-op when nothing is recording, which lets onPause call it unconditionally.
     */
    private fun stopRecording() {
        if(mRecorder != null) {
            isRecording = false
            isRecordFinish = true

            mRecorder?.let {
                try {
                    it.stop()
                } catch (e: RuntimeException) {
                    // No audio was captured yet, so there is nothing to play; the recorder is
                    // still released below.
                    isRecordFinish = false
                }
                it.release()
                mRecorder = null
            }
        }
    }

    /**
     * isPlaying is set before the attempt and cleared on failure, which the click handler checks
     * to decide whether to start the counter.
     */
    private fun startPlaying() {
        isPlaying = true

        mPlayer = MediaPlayer()
        mPlayer?.let {
            // Natural end of playback resets the button to its play icon and hides the counter,
            // just as a tap to stop would.
            it.setOnCompletionListener {
                stopPlaying()
                isPlaying = false
                requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_play)

                disableCountTimer()
            }

            val filePath = "${lifecycleActivity?.cacheDir}/experience6.3gp"

            try {
                it.setDataSource(filePath)
                it.prepare()
                it.start()
            } catch (e: IOException) {
                isPlaying = false
                it.release()
                mPlayer = null
                requireView().findViewById<ImageView>(R.id.imageViewExperience6Btn).setImageResource(R.drawable.experience1_btn_play)
            }
        }
    }

    /**
     * No-op when nothing is playing; resetRecording and onPause rely on that.
     */
    private fun stopPlaying() {
        if(mPlayer != null) {
            isPlaying = false

            mPlayer?.let {
                it.stop()
                it.release()

                mPlayer = null
            }
        }
    }

    /**
     * Stops any recording here, which sets isRecordFinish, so the next tap plays back what was
     * captured before the pause.
     */
    override fun onPause() {
        super.onPause()

        stopRecording()
        stopPlaying()

        // Only stops the frame timers; visibility is left as it was, and this assumes the first
        // layout has already happened.
        mAnimatedViewRight!!.stopAnimation()
        mAnimatedViewLeft!!.stopAnimation()

        disableCountTimer()
    }

    // Audio Part --------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    inner class SendExperienceStateSubscriber : Subscriber<NetworkStatus>() {
        /**
         * Nothing to do on completion; the subscription simply ends.
         */
        override fun onCompleted() {

        }

        /**
         * Also reached from onNext for NetworkStatus.Error, so both failure paths show the message
         * and hide the dialog.
         */
        override fun onError(e: Throwable) {
            showMessage(e.getLocalizedMessage(requireActivity()))

            pr?.let {
                it.hide()
            }
        }

        /**
         * InProgress shows the progress dialog; Success shows the one-month message for a first
         * voice message, otherwise the six-month one; any other status is ignored.
         */
        override fun onNext(networkStatus: NetworkStatus?) {
            when(networkStatus) {
                is NetworkStatus.InProgress -> {
                    pr?.let {
                        it.show()
                    }
                }

                is NetworkStatus.Success -> {
                    if (activityViewModel.isFirstVoiceMessage) {
                        showMessage(getString(R.string.experience_message_come_back_1_month))
                    } else {
                        showMessage(getString(R.string.experience_message_come_back_6_month))
                    }

                    pr?.let {
                        it.hide()
                    }
                }

                is NetworkStatus.Error -> {
                    onError(networkStatus.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Each call builds a new alert with a single OK button and no click listener.
     */
    private fun showMessage(message: String?) {
        QuickAlert(lifecycleActivity).also { quickAlert ->
            quickAlert.setMessage(message)
            quickAlert.setNeutralButton(getString(android.R.string.ok), null)
        }.show()
    }

    /**
     * Draws one drawable at fixed bounds and redraws constantly; a timer swaps in a new frame
     * every 42 ms (about 24 per second), cycling through 60 frames named prefix_00000 to
     * prefix_00059.
     */
    private inner class AnimatedView : AppCompatImageView {
        var mCurrentFrame: Int = 0
        private var mTimer: Timer? = null

        val mRessourcename: String
        var mDrawable: Drawable?

        private val mX: Int
        private val mY: Int
        private val mWidth: Int
        private val mHeight: Int

        /**
         * Loads the first frame and its bounds up front, so the view draws the static image even
         * before any animation starts.
         */
        constructor(context: Context, x: Int, y: Int, width: Int, height: Int, ressourceName: String, ressourceID: Int) : super(context) {
            mX = x
            mY = y
            mWidth = width
            mHeight = height

            mRessourcename = ressourceName
            mDrawable = ContextCompat.getDrawable(requireActivity(), ressourceID)
            mDrawable!!.setBounds(mX, mY, mWidth + mX, mHeight + mY)

        }


        /**
         * Bounds are reapplied on every draw because frames loaded by the timer arrive without
         * bounds; invalidate() schedules the next draw, so the latest frame set by the timer is
         * picked up.
         */
        override fun onDraw(canvas: Canvas) {
            mDrawable!!.setBounds(mX, mY, mWidth + mX, mHeight + mY)
            mDrawable!!.draw(canvas)

            invalidate()
        }

        fun launchAnimation() {
            mCurrentFrame = 0

            mTimer = Timer()
            mTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // Builds five-digit frame names: frame 7 gives wave_left_00007 and frame 42
                    // gives wave_left_00042.
                    val textImage = if (mCurrentFrame < 10) {
                        "${mRessourcename}_0000$mCurrentFrame"
                    } else {
                        "${mRessourcename}_000$mCurrentFrame"
                    }

                    // Looked up by name on the timer thread; the index wraps from 59 back to 0
                    // right after.
                    val resId = resources.getIdentifier(textImage, "drawable", requireActivity().packageName)
                    mDrawable = ContextCompat.getDrawable(requireActivity(), resId)

                    mCurrentFrame++

                    if (mCurrentFrame > 59) {
                        mCurrentFrame = 0
                    }

                }
            }, 42, 42)
        }

        /**
         * Cancels the frame timer, then puts the first frame back so the idle image matches the
         * one shown at startup.
         */
        fun stopAnimation() {
            if (mTimer != null) {
                mTimer?.cancel()
                mTimer = null
            }

            val textImage = "${mRessourcename}_00000"
            val resId = resources.getIdentifier(textImage, "drawable", requireActivity().packageName)

            mDrawable = ContextCompat.getDrawable(requireActivity(), resId)
        }
    }
}
