/*
 * Builds its view in code, with a white RelativeLayout holding a custom image view that draws a
 * drawable at the position (x, y) and a full-screen background image. Accelerometer readings shift
 * that position, and a timer swaps the drawable through a numbered frame sequence every 50 ms.
 * onDraw clamps the position, draws the current frame and requests another draw, so the on-screen
 * image follows both. The position and drawable fields are shared by the sensor callback, the
 * timer thread and the drawing code. The sensor listener and the timer start in onResume and stop
 * in onPause.
 */
package com.garrezo.neufmois.experience.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentExperience9 extends BaseFragment implements SensorEventListener {

    private int mScreenHeight;
    private int mScreenWidth;
    private int x;
    private int y;
    private int width;
    private int height;
    private int minY;
    private int maxY;
    private Timer mTimer;
    private Drawable mDrawable;
    private int mCurrentFrame;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private AnimatedView mAnimatedView;

    private int maxBottomHeightDeviation;
    private int maxTopHeightDeviation;

    @Override
    public Integer getLayoutReference() {
        // No layout resource is given because onCreateView below builds the view hierarchy in
        // code.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //screen size
        Point size = new Point();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;

        width = getResources().getDimensionPixelSize(R.dimen.fragmentExperience9ImageWidth);
        height = getResources().getDimensionPixelSize(R.dimen.fragmentExperience9ImageHeight);
        // Centres the image, so a 1080 px wide screen and a 400 px wide image give x = 540 - 200 =
        // 340.
        x = mScreenWidth / 2 - width / 2;
        y = mScreenHeight / 2 - height / 2;
        // The vertical range is uneven, so with a 500 px high image y may move 200 px up but only
        // 50 px down from its centred value.
        maxTopHeightDeviation = (int) (height * .4);
        maxBottomHeightDeviation = (int) (height * 0.1);
        minY = y - maxTopHeightDeviation;
        maxY = y + maxBottomHeightDeviation;

        mSensorManager = (SensorManager) getLifecycleActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        RelativeLayout relativeLayout = new RelativeLayout(getLifecycleActivity());
        relativeLayout.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), android.R.color.white));

        ImageView background = new ImageView(getLifecycleActivity());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.drawable.mouvement_background);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        background.setLayoutParams(layoutParams);

        mAnimatedView = new AnimatedView(getLifecycleActivity());
        mAnimatedView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        relativeLayout.addView(mAnimatedView);
        // The background is added after the animated view, so it is drawn above it.
        relativeLayout.addView(background);

        return relativeLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // sensor
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);

        launchAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();

        // sensor
        mSensorManager.unregisterListener(this);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Half of each reading is truncated to an int, so 3.9 becomes 1.95 and moves x by 1
            // pixel, and a reading with a magnitude under 2 does not move the image at all. The x
            // reading is subtracted and the y reading is added.
            x -= (int) (sensorEvent.values[0] / 2f);
            y += (int) (sensorEvent.values[1] / 2f);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * animator
     */
    private class AnimatedView extends AppCompatImageView {

        public AnimatedView(Context context) {
            super(context);

            mDrawable = getResources().getDrawable(R.drawable.mois6_00000);
            if (mDrawable != null) {
                // These are the initial bounds at the centred position, and onDraw recomputes them
                // on every frame.
                mDrawable.setBounds(x, y, x + width, y + height);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The right edge never passes the screen, but the image may slide half its width off
            // the left side, so a 400 px image keeps x between -200 and the screen width minus
            // 400.
            if (x + width > mScreenWidth) {
                x = mScreenWidth - width;
            } else if (x < -width / 2) {
                x = -width / 2;
            }

            if (y < minY) {
                y = minY;
            } else if (y > maxY) {
                y = maxY;
            }

            mDrawable.setBounds(x, y, x + width, y + height);
            mDrawable.draw(canvas);

            // Invalidating inside onDraw schedules another draw, which picks up the latest x, y
            // and frame drawable without any other trigger.
            invalidate();
        }
    }

    private void launchAnimation() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The frame number is zero-padded to five digits, so frame 6 names the drawable
                // "mois6_00006".
                String name = String.format("mois6_%05d", mCurrentFrame);
                int resId = getResources().getIdentifier(name, "drawable", getLifecycleActivity().getPackageName());
                mDrawable = getResources().getDrawable(resId);

                // The counter steps by 2, and at 448 it becomes 450 and wraps to 0. This gives 225
                // frames, 0 to 448, and a loop of about 11.25 s. The counter is not reset in
                // onPause, so playback resumes where it left off.
                mCurrentFrame += 2;
                if (mCurrentFrame > 448) mCurrentFrame = 0;
            }
        }, 50, 50);
    }

}
