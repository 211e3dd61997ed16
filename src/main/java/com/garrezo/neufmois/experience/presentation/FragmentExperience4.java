/*
 * Plays one of three looping voice clips together with a face frame animation, driven by three
 * toggle buttons. Face size and position are computed on the first global layout of the root, and
 * the animated view is added at that point. Selecting a button selects only that one, replaces the
 * audio player and starts a Timer that swaps frames into mDrawable. The view redraws continuously.
 * Tapping the selected button again stops the sound and returns the face to its rest frame.
 * onPause stops both the animation and the audio, and onDestroy releases the player.
 */
package com.garrezo.neufmois.experience.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * FragmentExperience4
 *
 */
public class FragmentExperience4 extends BaseFragment {

    ViewGroup mRelativeLayoutRoot;

    private AnimatedView mAnimatedView;

    private int mScreenWidth;

    private int mScreenHeight;

    private int mWidthFace;

    private int mHeightFace;

    private int mXPosition;

    private int mYPosition;

    private Drawable mDrawable;

    /**
     * Timer allowing animation task management.
     */
    private Timer mTimer;

    /**
     * The global layout listener runs on every layout pass and is never removed, so this flag
     * limits setup to the first pass.
     */
    private boolean mIsInit;

    private List<View> buttons = new ArrayList<>();

    private int mCurrentFrame = 0;

    private MediaPlayer mMediaPlayer;

    /**
     * Pixel size of the source face frames. Only their ratio is used, to scale the drawn face.
     */
    private int mOriginalWidthFace = 274;

    private int mOriginalHeightFace = 274;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRelativeLayoutRoot = view.findViewById(R.id.relativeLayoutExp4Top);
        buttons.addAll(Arrays.asList(view.findViewById(R.id.fragment_experience4_btn1), view.findViewById(R.id.fragment_experience4_btn2), view.findViewById(R.id.fragment_experience4_btn3)));
        for (View button : buttons) {
            button.setOnClickListener(this::clickedButton);
        }

        mRelativeLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mIsInit) {
                    mIsInit = true;
                    mScreenWidth = mRelativeLayoutRoot.getWidth();
                    mScreenHeight = mRelativeLayoutRoot.getHeight();
                    // Subtracting half the width instead of dividing rounds up for odd widths:
                    // 1080 gives 540 and 1081 gives 541. With 274 by 274 frames, the height equals
                    // the width, and the face is centred.
                    mWidthFace = mScreenWidth - mScreenWidth / 2;
                    mHeightFace = mOriginalHeightFace * mWidthFace / mOriginalWidthFace;
                    mXPosition = mScreenWidth / 2 - mWidthFace / 2;
                    mYPosition = mScreenHeight / 2 - mHeightFace / 2;

                    mAnimatedView = new AnimatedView(getLifecycleActivity());
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mAnimatedView.setLayoutParams(relativeParams);
                    mRelativeLayoutRoot.addView(mAnimatedView);
                }
            }
        });
    }

    /**
     * The animation is reset first in both branches, so a stale timer never keeps running.
     */
    public void clickedButton(View view) {
        stopAnimation();

        if (view.isSelected()) {
            view.setSelected(false);
            mMediaPlayer.stop();
        } else {
            // Only the tapped button ends up selected, so switching buttons moves the selection
            // directly.
            for (View button : buttons) {
                button.setSelected(button == view);
            }
            readAudio(view);
            launchAnimation();
        }
    }

    private void readAudio(View view) {
        // Clicks come only from the three registered buttons, so one of the cases always replaces
        // this 0.
        int audioRes = 0;
        switch (view.getId()) {
            case R.id.fragment_experience4_btn1:
                audioRes = R.raw.iom_voc_01;
                break;
            case R.id.fragment_experience4_btn2:
                audioRes = R.raw.miam_voc_01;
                break;
            case R.id.fragment_experience4_btn3:
                audioRes = R.raw.nesa_gayweio_01;
                break;
        }
        // The previous player is stopped and released before it is replaced, so only one clip
        // plays at a time.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // MediaPlayer.create returns a player that is already prepared, which is why start can
        // follow without a prepare call.
        mMediaPlayer = MediaPlayer.create(getLifecycleActivity(), Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/" + audioRes));
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    private void stopAudio() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            // The last player is released here; onPause only stops it.
            mMediaPlayer.release();
        }
    }

    private class AnimatedView extends AppCompatImageView {
        public AnimatedView(Context context) {
            super(context);
            mDrawable = getResources().getDrawable(R.drawable.chant_00000);
            if (mDrawable != null) {
                mDrawable.setBounds(mXPosition,
                        mYPosition,
                        mXPosition + mWidthFace,
                        mYPosition + mHeightFace);
            }
        }

        protected void onDraw(Canvas canvas) {

            // Bounds are reapplied on every draw, because the timer and stopAnimation swap in new
            // drawable objects.
            mDrawable.setBounds(mXPosition,
                    mYPosition,
                    mXPosition + mWidthFace,
                    mYPosition + mHeightFace);
            mDrawable.draw(canvas);
            invalidate();
        }
    }

    private void launchAnimation() {
        // Frame 2 comes first, and frames 2 to 125 play in order. After 125 the counter wraps to
        // 0, so later cycles also include frames 0 and 1.
        mCurrentFrame = 2;
        mTimer = new Timer();
        // Starts with no delay and advances every 42 ms, which is about 24 frames per second.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String name;
                if (mCurrentFrame < 10) {
                    name = "chant_0000" + mCurrentFrame;
                } else if (mCurrentFrame < 100) {
                    name = "chant_000" + mCurrentFrame;
                } else {
                    name = "chant_00" + mCurrentFrame;
                }
                int id = getResources().getIdentifier(name, "drawable", getLifecycleActivity().getPackageName());
                mDrawable = getResources().getDrawable(id);
                mCurrentFrame = mCurrentFrame + 1;
                if (mCurrentFrame > 125) {
                    mCurrentFrame = 0;
                }
            }
        }, 0, 42);
    }

    private void stopAnimation() {
        //cancel animation task
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Puts back the first frame, so the face shows its rest image while no sound plays.
        int id = getResources().getIdentifier("chant_00000", "drawable", getLifecycleActivity().getPackageName());
        mDrawable = getResources().getDrawable(id);
    }

    public void onPause() {
        super.onPause();
        stopAnimation();
        stopAudio();
    }

}
