/*
 * Plays a looping raw audio track and advances a ViewFlipper to its next child every four seconds
 * while the fragment is visible, and its back image finishes the host activity. onViewCreated
 * creates and starts the player. onResume restarts the player if it was paused and starts a new
 * timer, and onPause pauses the audio and cancels that timer. onDestroy releases the player, and
 * onPause must follow an onResume because it expects the timer to exist.
 */
package com.garrezo.neufmois.experience.presentation;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentExperience7 extends BaseFragment {

    private ViewFlipper mViewFlipper;
    private MediaPlayer mMediaPlayer;

    private Timer mTimer;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience7;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        readAudio(R.raw.nappe_zen_01);

        mViewFlipper = v.findViewById(R.id.viewFlipperExp7);

        // back
        v.findViewById(R.id.imageViewExp7Back).setOnClickListener(view -> {
            this.getLifecycleActivity().finish();
        });
    }

    /* AUDIO */

    private void readAudio(int ressourceRawId) {
        // Stops and releases the current player, playing or paused, then replaces the
        // reference with a new player.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        // The player is built from an android.resource URI made of the package name and the raw
        // resource id, and looping keeps the track playing until it is paused or stopped.
        mMediaPlayer = MediaPlayer.create(getLifecycleActivity(),
                Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/" + ressourceRawId));
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mMediaPlayer != null && !mMediaPlayer.isPlaying())
            mMediaPlayer.start();

        launchAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();

        // pause rather than stop so that onResume can start it again
        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            mMediaPlayer.pause();

        // A cancelled Timer cannot schedule tasks again, so the field is cleared and the next
        // onResume creates a new one through launchAnimation.
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMediaPlayer != null)
            mMediaPlayer.release();
    }

    public void launchAnimation() {
        mTimer = new Timer();
        // The first flip comes 4000 ms after scheduling and then every 4000 ms, and showNext wraps
        // from the last child back to the first.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the timer's background thread, so the view change is
                // posted to the UI thread.
                getLifecycleActivity().runOnUiThread(() -> mViewFlipper.showNext());
            }
        }, 4000, 4000);
    }

}
