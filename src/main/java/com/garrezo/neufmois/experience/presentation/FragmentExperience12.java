/*
 * Plays a looping heart frame animation whose range of frames depends on how many fingers touch
 * the screen, and lifting a finger stops playback and returns the heart to its first image.
 * onTouch chooses a mode and calls launchAnimation, which starts a Timer whose task builds the
 * next drawable name, loads it and stores it in mDrawable. The custom AnimatedView redraws itself
 * continuously and paints whatever mDrawable holds at that moment. The timer thread and the UI
 * thread therefore share mDrawable, mTimer and the frame counter, and stopAnimation, also called
 * from onPause, cancels the timer.
 */
package com.garrezo.neufmois.experience.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.util.ExtensionsResourcesKt;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class FragmentExperience12 extends BaseFragment implements View.OnTouchListener {

    private RelativeLayout mRelativeLayoutRoot;
    private Timer          mTimer;
    private Drawable       mDrawable;
    private int            mWidthHeart;
    private int            mHeightHeart;
    private int            mYPosition;
    private int            mXPosition;
    private int            mScreenWidth;
    private int            mScreenHeight;
    private AnimatedView   mAnimatedView = null;
    private int            mCurrentFrame = 0;
    /**
     * Only the ratio of these two values is used, to scale the heart height from its width; being
     * equal, they keep the heart square.
     */
    private int            mOriginalWidthHeart = 550;
    private int            mOriginalHeightHeart = 550;
    private final int      MODE_SENSI_1 = 1;
    private final int      MODE_SENSI_2 = 2;
    private final int      MODE_SENSI_3 = 3;
    private boolean        mAnimationIsLaunching = false;
    private int            mCurrentAnimationMode = 0;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience12;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenWidth    = size.x;
        mScreenHeight   = size.y;

        // The heart spans five sixths of the screen width: with a 1080 px wide screen, 1080 - 180
        // = 900 px, and the height becomes 550 * 900 / 550 = 900 px.
        mWidthHeart = mScreenWidth - (mScreenWidth / 6);
        mHeightHeart = mOriginalHeightHeart * mWidthHeart / mOriginalWidthHeart;

        // Centres the heart horizontally (540 - 450 = 90 px in the example) and vertically, then
        // lifts it by 50 dp. All four values must be set before AnimatedView is built, since its
        // constructor already uses them for the drawable bounds.
        mXPosition = (mScreenWidth / 2) - (mWidthHeart / 2);
        mYPosition = (mScreenHeight / 2) - (mHeightHeart / 2) - ExtensionsResourcesKt.dpToPx(getResources(), 50);

        mRelativeLayoutRoot = (RelativeLayout) view.findViewById(R.id.rootViewExperience12);
        mAnimatedView = new AnimatedView(getLifecycleActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAnimatedView.setLayoutParams(params);
        mRelativeLayoutRoot.addView(mAnimatedView);

        // Touches are read on the full-screen AnimatedView, so any point of the screen drives the
        // animation.
        mAnimatedView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Every touch event, moves included, re-evaluates the finger count; counts above three
        // fall to default and leave the current animation as it is.
        int fingersCount = event.getPointerCount();
        switch (fingersCount) {

            case 1:
            {
                // Starts only when nothing is playing or the finger count now maps to another
                // mode; the running timer is cancelled first so two timers never write frames at
                // once.
                if (!mAnimationIsLaunching || (mAnimationIsLaunching && mCurrentAnimationMode != MODE_SENSI_1)) {

                    if (mAnimationIsLaunching)
                        stopAnimation();

                    mCurrentAnimationMode = MODE_SENSI_1;
                    launchAnimation();
                }
                break;
            }
            case 2:
            {
                if (!mAnimationIsLaunching || (mAnimationIsLaunching && mCurrentAnimationMode != MODE_SENSI_2)) {

                    if (mAnimationIsLaunching)
                        stopAnimation();

                    mCurrentAnimationMode = MODE_SENSI_2;
                    launchAnimation();
                }
                break;
            }
            case 3:
            {
                if (!mAnimationIsLaunching || (mAnimationIsLaunching && mCurrentAnimationMode != MODE_SENSI_3)) {

                    if (mAnimationIsLaunching)
                        stopAnimation();

                    mCurrentAnimationMode = MODE_SENSI_3;
                    launchAnimation();
                }
                break;
            }
            default:
                break;
        }

        // On ACTION_POINTER_UP the pointer count still includes the finger being lifted, so the
        // switch above keeps the old mode, playback stops here, and the next event with fewer
        // fingers starts the matching lower mode.
        switch (event.getAction() & MotionEvent.ACTION_MASK)  {

            case MotionEvent.ACTION_UP: {
                stopAnimation();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                stopAnimation();
                break;
            }
        }

        // Returning true consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    private void launchAnimation() {

        mAnimationIsLaunching = true;

        // Each mode plays its own range of frames
        switch (mCurrentAnimationMode) {
            // Mode 1 covers frames 0 to 75, mode 2 frames 76 to 150 and mode 3 frames 151 to 225;
            // the wrap checks in the task keep the counter inside the chosen range.
            case MODE_SENSI_1:
                mCurrentFrame = 0;
                break;

            case MODE_SENSI_2:
                mCurrentFrame = 76;
                break;

            case MODE_SENSI_3:
                mCurrentFrame = 151;
                break;
        }

        // The task keeps its own Timer in a local so it can later check whether it is still the
        // current one.
        final Timer timer = new Timer();
        mTimer = timer;
        // The first tick runs at once, then every 42 ms, on the Timer's background thread.
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                String resourceName = "sensi1";

                switch (mCurrentAnimationMode) {
                    case MODE_SENSI_1:
                        resourceName = "sensi1";
                        break;

                    case MODE_SENSI_2:
                        resourceName = "sensi2";
                        break;

                    case MODE_SENSI_3:
                        resourceName = "sensi3";
                        break;
                }

                // Pads the frame number to five digits: frame 7 in mode 1 gives sensi1_00007,
                // frame 42 gives sensi1_00042, frame 151 in mode 3 gives sensi3_00151.
                if (mCurrentFrame < 10) {
                    resourceName += "_0000" + mCurrentFrame;
                } else if (mCurrentFrame < 100) {
                    resourceName += "_000" + mCurrentFrame;
                }
                else {
                    resourceName += "_00" + mCurrentFrame;
                }

                // getIdentifier returns 0 when no drawable has that name and getDrawable then
                // throws; the exception is only logged, the previous frame stays on screen and the
                // counter still advances.
                int ressourceDrawable = getResources().getIdentifier(resourceName, "drawable", getLifecycleActivity().getPackageName());
                try {
                    Drawable drawable = getResources().getDrawable(ressourceDrawable);
                    // Under the fragment lock, a tick from a timer that stopAnimation has already
                    // cancelled and cleared cannot replace the reset image.
                    synchronized (FragmentExperience12.this) {
                        if (mTimer == timer)
                            mDrawable = drawable;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

                // After the last frame of its range the counter returns to the range's first
                // frame, so mode 2 goes from 150 back to 76.
                mCurrentFrame++;

                switch (mCurrentAnimationMode) {
                    case MODE_SENSI_1: {
                        if (mCurrentFrame > 75)
                            mCurrentFrame = 0;
                        }
                        break;

                    case MODE_SENSI_2: {
                        if (mCurrentFrame > 150)
                            mCurrentFrame = 76;
                        }
                        break;

                    case MODE_SENSI_3: {
                        if (mCurrentFrame > 225)
                            mCurrentFrame = 151;
                        }
                        break;
                }

            }
        }, 0, 42);
    }

    private void stopAnimation() {

        // Shares the fragment lock with the timer task, so once mTimer is null no pending tick of
        // the old timer stores a frame.
        synchronized (this) {
            if (mTimer  != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }

        // The first frame is loaded after the lock is released, so it overwrites any frame stored
        // by a tick that ran just before; it has no bounds until onDraw sets them.
        int ressourceDrawable = getResources().getIdentifier("sensi1" + "_00000", "drawable", getLifecycleActivity().getPackageName());
        mDrawable = getResources().getDrawable(ressourceDrawable);

        mAnimationIsLaunching = false;
        // Clearing the mode means the next touch always passes the check in onTouch and restarts
        // playback.
        mCurrentAnimationMode = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAnimation();
    }

    /**
     * Draws nothing but mDrawable, since onDraw does not call the superclass.
     */
    private class AnimatedView extends AppCompatImageView {

        public AnimatedView(Context context) {
            super(context);
            mDrawable = getResources().getDrawable(R.drawable.sensi1_00000);

            mDrawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthHeart, mYPosition + mHeightHeart);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // Bounds are set on every draw because drawables loaded by the timer and by
            // stopAnimation arrive without them.
            mDrawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthHeart, mYPosition + mHeightHeart);

            mDrawable.draw(canvas);
            // Requests another draw straight away, so the view repaints continuously and shows
            // each frame the timer thread stores.
            invalidate();
        }
    }

}
