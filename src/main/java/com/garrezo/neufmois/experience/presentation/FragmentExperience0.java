/*
 * Plays a tap-to-toggle beating heart. A custom view draws the current heart frame and keeps
 * redrawing itself, while a Timer swaps in the next frame every 42 ms and a looping sound plays.
 * Tapping starts animation and sound and hides the instruction text; tapping again, or pausing the
 * fragment, stops both, restores the first frame and shows the text. mDrawable is shared between
 * the timer thread, which replaces it, and onDraw, which draws whatever it holds.
 */
package com.garrezo.neufmois.experience.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.util.ExtensionsResourcesKt;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentExperience0 extends BaseFragment {

    private RelativeLayout mRelativeLayoutRoot;
    private AnimatedView mAnimatedView = null;
    private Drawable mDrawable;
    private int mXPosition;
    private int mYPosition;
    private int mWidthHeart;
    private int mHeightHeart;
    private Timer mTimer;
    private int mCurrentFrame = 1;
    private int mScreenWidth;
    private int mScreenHeight;
    private TextView mTextViewIndications;
    private boolean mAnimationIsLaunching;
    private MediaPlayer mMediaPlayer;
    private int mOriginalWidthHeart = 410;
    private int mOriginalHeightHeart = 360;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;

        // The heart takes two thirds of the screen width and keeps the 410 by 360 ratio; on a
        // 1080-pixel-wide screen it is 720 wide and 360*720/410 = 632 high, at x = 540 - 360 =
        // 180, centered vertically then raised by 50 dp.
        mWidthHeart = mScreenWidth - (mScreenWidth / 3);
        mHeightHeart = (mOriginalHeightHeart * mWidthHeart) / mOriginalWidthHeart;
        mXPosition = (mScreenWidth / 2) - (mWidthHeart / 2);
        mYPosition = (mScreenHeight / 2) - (mHeightHeart / 2) - ExtensionsResourcesKt.dpToPx(getResources(), 50);

        mRelativeLayoutRoot = view.findViewById(R.id.rootViewExperience0);
        mTextViewIndications = view.findViewById(R.id.textViewExperience0Indications);

        // The constructor sets mDrawable's bounds from the size and position, so these must be
        // computed before this line.
        mAnimatedView = new AnimatedView(getLifecycleActivity());

        RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        mAnimatedView.setLayoutParams(rel_btn);

        mAnimatedView.setOnClickListener(clickedView -> {
            if (!mAnimationIsLaunching) {
                mTextViewIndications.setVisibility(View.INVISIBLE);
                launchAnimation();
            } else {
                mTextViewIndications.setVisibility(View.VISIBLE);
                stopAnimation();
                stopSound();
            }
        });

        mRelativeLayoutRoot.addView(mAnimatedView);
    }

    private void launchAnimation() {
        mAnimationIsLaunching = true;
        // Frame 1 is the resting image, so the loop cycles frames 2 through 29 and wraps back to
        // 2.
        mCurrentFrame = 2;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String assetIdName;
                // Pads the frame number to five digits, so frame 2 becomes coeur_00002 and frame
                // 12 coeur_00012.
                if (mCurrentFrame < 10) {
                    assetIdName = "coeur_0000" + mCurrentFrame;
                } else {
                    assetIdName = "coeur_000" + mCurrentFrame;
                }

                int resID = getResources().getIdentifier(assetIdName, "drawable", getLifecycleActivity().getPackageName());
                // The flag is read under the same lock that stopAnimation holds, so a tick
                // finishing after a stop cannot replace the resting frame set there.
                synchronized (FragmentExperience0.this) {
                    if (mAnimationIsLaunching) {
                        mDrawable = getResources().getDrawable(resID);
                    }
                }
                mCurrentFrame ++;
                if (mCurrentFrame > 29) {
                    mCurrentFrame = 2;
                }
            }
        }, 0L, 42L);
        launchSound();
    }

    private void stopAnimation() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Restores frame 1 so the view shows the still heart once the timer is cancelled.
        int resID = getResources().getIdentifier("coeur_00001", "drawable", getLifecycleActivity().getPackageName());
        synchronized (this) {
            mDrawable = getResources().getDrawable(resID);
            mAnimationIsLaunching = false;
        }
    }

    private void launchSound() {
        int soundID = getLifecycleActivity().getResources().getIdentifier("sound_coeur", "raw", getLifecycleActivity().getPackageName());
        // Loads the raw sound through an android.resource URI built from the package name and
        // resource id, then loops it until stopSound releases it.
        mMediaPlayer = MediaPlayer.create(getLifecycleActivity(), Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/" + soundID));
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    private void stopSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSound();
        stopAnimation();
        mTextViewIndications.setVisibility(View.VISIBLE);
    }

    private class AnimatedView extends AppCompatImageView {

        public AnimatedView(Context context) {
            super(context);
            mDrawable = this.getResources().getDrawable(R.drawable.coeur_00001);
            mDrawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthHeart, mYPosition + mHeightHeart);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Bounds are reapplied on each draw because the timer swaps in freshly loaded
            // drawables; invalidate then requests another draw, so each new frame is picked up.
            mDrawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthHeart, mYPosition + mHeightHeart);
            mDrawable.draw(canvas);
            invalidate();
        }
    }
}
