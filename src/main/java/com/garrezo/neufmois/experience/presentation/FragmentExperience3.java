/*
 * Moves an animated sprite across the screen according to device tilt, and places it behind a
 * full-screen image. The accelerometer callback shifts the shared position x and y. A Timer thread
 * replaces mDrawable with the next frame every 50 ms. The custom view's onDraw clamps the
 * position, draws the current frame, and requests another draw, so it redraws continuously. Sensor
 * listening and the timer start in onResume and stop in onPause. The frame counter persists
 * between these, so the animation resumes where it stopped.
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * FragmentExperience3
 *
 */
public class FragmentExperience3 extends BaseFragment implements SensorEventListener {

    private int mScreenWidth;

    private int mScreenHeight;

    private AnimatedView mAnimatedView = null;

    private Drawable mDrawable;

    private int mCurrentFrame;

    private SensorManager mSensorManager;

    private Sensor mAccelerometer;

    private long mLastUpdate;

    /**
     * Top-left corner of the sprite in pixels. The sensor callback writes x and y, and onDraw
     * clamps them.
     */
    private int x;

    private int y;

    /**
     * The initial 630 and 306 only set the starting position. onCreateView then replaces both with
     * values derived from the screen.
     */
    private int width = 630;

    private int height = 306;

    /**
     * Together with minY, this bounds the sprite vertically. onDraw keeps the sprite's top at or
     * below minY and a box 1.5 times its height above maxY.
     */
    private int maxY;

    private int minY;

    /**
     * Timer allowing animation task management.
     */
    private Timer mTimer;

    /**
     * Returns null because onCreateView builds the view in code instead of inflating a layout.
     */
    public Integer getLayoutReference() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;
        // Example on a 1080x1920 screen: x = 540 - 315 = 225 and y = 960 - 153 = 807. Then width =
        // 1296, height = 629, minY = 240 and maxY = 1500. The first draw clamps x to 1080 - 1296 =
        // -216 and y to 1500 - 943 = 557.
        x = mScreenWidth/2 - width/2;
        y = mScreenHeight/2 - height/2;
        width = (int) (mScreenWidth * 1.2);
        height = (int) (width / 2.06); //ratio image

        minY = mScreenHeight/2 - (int)(mScreenWidth / 1.5);
        maxY = mScreenHeight/2 + mScreenWidth/2;

        mSensorManager = (SensorManager)getLifecycleActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mLastUpdate = System.currentTimeMillis();

        RelativeLayout relativeLayout = new RelativeLayout(getLifecycleActivity());

        ImageView imageView = new ImageView(getLifecycleActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.mouvement_background);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mAnimatedView = new AnimatedView(getLifecycleActivity());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mAnimatedView.setLayoutParams(relativeParams);
        // Children added later draw on top, so the image view covers the sprite.
        relativeLayout.addView(mAnimatedView); //merge layout
        relativeLayout.addView(imageView); //set image view background

        return relativeLayout;
    }

    public void onResume() {
        super.onResume();

        // Paired with unregisterListener and the timer cancel in onPause.
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        launchAnimation();
    }

    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        //cancel animation task
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor mySensor = event.sensor;

        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The cast truncates halved readings toward zero. A reading of 3.9 moves the sprite 1
            // pixel, and any reading below 2 in magnitude does not move it.
            x -= (int) (event.values[0] / 2);
            y += (int) (event.values[1] / 2);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    private class AnimatedView extends AppCompatImageView {
        public AnimatedView(Context context) {
            super(context);
            mDrawable = getResources().getDrawable(R.drawable.mois3_00000);
            mDrawable.setBounds(x, y, x + width, y + height);
        }

        protected void onDraw(Canvas canvas) {

            if(x + width > mScreenWidth){
                x = mScreenWidth - width;
            } else if (x < - width / 2){
                x = - width / 2;
            }

            if(y < minY){
                y = minY;
            } else if (y + (int)(height * 1.5) > maxY){
                y = maxY - (int)(height * 1.5);
            }

            // Bounds are set on every draw, because the timer swaps in a new drawable object.
            mDrawable.setBounds(x, y, x + width, y + height);
            mDrawable.draw(canvas);
            // Invalidating inside onDraw schedules the next draw, which picks up new positions and
            // frames.
            invalidate();
        }
    }

    private void launchAnimation(){
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String name;
                // Pads the frame number to five digits: frame 4 gives mois3_00004 and frame 120
                // gives mois3_00120.
                if(mCurrentFrame < 10){
                    name = "mois3_0000"+ mCurrentFrame;
                } else if (mCurrentFrame < 100) {
                    name = "mois3_000"+ mCurrentFrame;
                } else {
                    name = "mois3_00"+ mCurrentFrame;
                }
                int id = getResources().getIdentifier(name , "drawable", getLifecycleActivity().getPackageName());
                mDrawable = getResources().getDrawable(id);
                // Only even frames are shown. After frame 448 the counter reaches 450, which
                // resets it to 0.
                mCurrentFrame = mCurrentFrame + 2;
                if(mCurrentFrame > 448){
                    mCurrentFrame = 0;
                }
            }
        }, 50, 50);
    }

}
