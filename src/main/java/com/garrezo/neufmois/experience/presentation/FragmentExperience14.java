/*
 * Runs a lullaby screen: a play button starts a looping lullaby track together with a looping face
 * animation, tapping the animation pauses both, and nine item buttons in a sliding drawer each
 * toggle their own looping sound and icon. Sizes depend on the measured top layout, so the
 * animated view and the play button are created in a one-time global layout callback.
 * launchAnimation's Timer loads each frame on a background thread and hands it over through the
 * volatile mDrawable, which AnimatedView paints on every draw. mMediaPlayers is shared by the play
 * controls, the item toggles, onPause and onDestroy, which releases every player.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.util.ExtensionsResourcesKt;
import com.garrezo.neufmois.app.util.MultiDirectionSlidingDrawer;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentExperience14 extends BaseFragment {

    private RelativeLayout               mRelativeLayoutRoot;
    private TextView                     mTextViewBottom;
    private ImageView                    mImageViewPlay;
    private Timer                        mTimer;
    /**
     * Volatile because the timer thread writes it and the UI thread reads it in onDraw.
     */
    private volatile Drawable            mDrawable;
    private int                          mWidthFace;
    private int                          mHeightFace;
    private int                          mYPosition;
    private int                          mXPosition;
    private int                          mScreenWidth;
    private int                          mScreenHeight;
    private AnimatedView                 mAnimatedView = null;
    private int                          mCurrentFrame = 0;
    private boolean                      mIsInit;
    private MultiDirectionSlidingDrawer  mDrawer;
    private View                         mLayoutTongue;
    private ImageView                    mImageViewTongue;
    /**
     * Index 0 holds the lullaby and indexes 1 to 9 the item sounds, so the item number used in
     * view ids, drawable names and tags is also its position in this list.
     */
    private List<MediaPlayer>            mMediaPlayers = new ArrayList<>();

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience14;
    }

    /**
     * Runs only while the list is empty (see onViewCreated), so a recreated view reuses the
     * players this fragment instance already holds.
     */
    private void initMediaPlayers() {
        mMediaPlayers.add(initAudio(R.raw.berceuse_snd_50s_wav));
        for (int i = 1; i < 10; i++) {
            int iResId = getLifecycleActivity().getResources().getIdentifier("exp14_item_" + i, "raw", getLifecycleActivity().getPackageName());
            mMediaPlayers.add(initAudio(iResId));
        }
    }

    /**
     * MediaPlayer.create returns a prepared player, so start can follow without prepare; looping
     * keeps each sound repeating until it is paused.
     */
    private MediaPlayer initAudio(int iResId) {

        Uri ressourceUri = Uri.parse("android.resource://" + getLifecycleActivity().getPackageName() + "/" + iResId);
        MediaPlayer mediaPlayer = MediaPlayer.create(getLifecycleActivity(), ressourceUri);
        mediaPlayer.setLooping(true);

        return mediaPlayer;
    }

    /**
     * The icon is chosen from the state before the toggle: for item 3 while silent it shows
     * berceuse_item_3_on, then rewinds and starts; while playing it shows berceuse_item_3_off and
     * pauses.
     */
    private void changeItemState(int indexMediaPlayer) {

        MediaPlayer mediaPlayer = mMediaPlayers.get(indexMediaPlayer);
        ImageView imageViewStandardItem = getLifecycleActivity().findViewById(getResources().getIdentifier("imageViewExp14Item" + indexMediaPlayer, "id", getLifecycleActivity().getPackageName()));
        imageViewStandardItem.setImageResource(getResources().getIdentifier("berceuse_item_" +indexMediaPlayer + (mediaPlayer.isPlaying() ? "_off" : "_on"), "drawable", getLifecycleActivity().getPackageName()));
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        else {
            mediaPlayer.pause();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDrawer         = view.findViewById(R.id.multiDirectionDrawerExp14);
        mLayoutTongue   = view.findViewById(R.id.tongueDrawerExp14);
        mImageViewTongue= view.findViewById(R.id.imageViewtongueDrawerExp14);
        mTextViewBottom = view.findViewById(R.id.textViewExp14Bottom);
        mRelativeLayoutRoot = view.findViewById(R.id.relativeLayoutExp14Top);
        // Reset here so that a newly created view runs the layout setup below once more.
        mIsInit = false;

        // The listener fires on every layout pass; mIsInit limits the setup to the first one, when
        // the root layout already has a real width and height.
        mRelativeLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            if (!mIsInit) {

                mIsInit = true;

                mScreenWidth        = mRelativeLayoutRoot.getWidth();
                mScreenHeight       = mRelativeLayoutRoot.getHeight();
                // The face is a square whose side is the layout height minus 35 dp, centred in the
                // layout; an 800 px tall, 1080 px wide layout at 3 px per dp gives a 695 px side
                // at x = 540 - 347 = 193 and y = 400 - 347 = 53.
                mWidthFace          = mScreenHeight - ExtensionsResourcesKt.dpToPx(getResources(), 35);
                mHeightFace         = mWidthFace;
                mXPosition          = (mScreenWidth / 2) - (mWidthFace / 2);
                mYPosition          = (mScreenHeight / 2) - (mHeightFace / 2);

                mAnimatedView = new AnimatedView(getLifecycleActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mAnimatedView.setLayoutParams(params);
                mRelativeLayoutRoot.addView(mAnimatedView);

                mImageViewPlay = new ImageView(getLifecycleActivity());
                mImageViewPlay.setImageResource(R.drawable.experience14_btn_play);
                // The play button has the face's size and is added after AnimatedView, so it lies
                // on top and takes the taps on that area while visible.
                RelativeLayout.LayoutParams paramsPlay = new RelativeLayout.LayoutParams(mHeightFace, mHeightFace);
                paramsPlay.addRule(RelativeLayout.CENTER_IN_PARENT);
                mImageViewPlay.setLayoutParams(paramsPlay);
                mRelativeLayoutRoot.addView(mImageViewPlay);

                // Tapping the animation acts only while the lullaby plays: it pauses the sound,
                // leaves the face on its first frame and shows the play button again.
                mAnimatedView.setOnClickListener(v -> {
                    if (mMediaPlayers.get(0) != null && mMediaPlayers.get(0).isPlaying()) {
                        mMediaPlayers.get(0).pause();
                        stopAnimation();
                        mImageViewPlay.setVisibility(View.VISIBLE);
                    }
                });

                // Starts the lullaby from the beginning rather than resuming, and hides the button
                // so later taps reach the animated view.
                mImageViewPlay.setOnClickListener(v -> {
                    if (mMediaPlayers.get(0) != null && !mMediaPlayers.get(0).isPlaying()) {

                        mImageViewPlay.setVisibility(View.GONE);
                        launchAnimation();

                        mMediaPlayers.get(0).seekTo(0);
                        mMediaPlayers.get(0).start();
                    }
                });
            }
        });

        // The tongue image follows the drawer state; the bottom text is hidden the first time the
        // drawer opens and stays hidden.
        mDrawer.setOnDrawerCloseListener(() -> mImageViewTongue.setImageResource(R.drawable.exp14_tongue_closed));

        mDrawer.setOnDrawerOpenListener(() -> {

            if (mTextViewBottom.getVisibility() == View.VISIBLE)
                mTextViewBottom.setVisibility(View.GONE);

            mImageViewTongue.setImageResource(R.drawable.exp14_tongue_opened);
        });

        if (mMediaPlayers.isEmpty())
            initMediaPlayers();

        // Each item view's tag must parse as an integer, which selects both the player and the
        // icon view that changeItemState updates.
        View.OnClickListener clickListenerItems = v -> {
            int indexItem = Integer.parseInt(v.getTag().toString());
            changeItemState(indexItem);
        };

        // Items are numbered 1 to 9; index 0 is the lullaby and has no item view.
        for (int i=1; i < 10; i++) {
            View imageViewStandardItem = view.findViewById(getResources().getIdentifier("imageViewExp14Item" + i, "id", getLifecycleActivity().getPackageName()));
            imageViewStandardItem.setOnClickListener(clickListenerItems);
        }

        Display display     = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        Point   size        = new Point();
        display.getSize(size);
        int     screenWidth = size.x;
        int     screenHeight= size.y;

        // Posted so the tongue has been laid out and its height is known; the drawer is made as
        // tall as the screen width plus the tongue.
        mLayoutTongue.post(() -> {
            ViewGroup.LayoutParams layoutParamsDraw = mDrawer.getLayoutParams();
            layoutParamsDraw.height = screenWidth + mLayoutTongue.getHeight();
            mDrawer.setLayoutParams(layoutParamsDraw);
        });
    }

    private void launchAnimation() {

        // The first cycle runs frames 2 to 125 and, after the wrap below, later cycles run 0 to
        // 125; each name is padded to five digits, e.g. chant_00002 or chant_00125.
        mCurrentFrame = 2;

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                String  resourceName = "chant";

                if (mCurrentFrame < 10) {
                    resourceName += "_0000" + mCurrentFrame;
                } else if (mCurrentFrame < 100) {
                    resourceName += "_000" + mCurrentFrame;
                }
                else {
                    resourceName += "_00" + mCurrentFrame;
                }

                int ressourceDrawable = getResources().getIdentifier(resourceName, "drawable", getLifecycleActivity().getPackageName());
                Drawable drawable = getResources().getDrawable(ressourceDrawable);
                // Bounds are set on the timer thread before the frame is published through the
                // volatile field.
                drawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthFace, mYPosition + mHeightFace);
                mDrawable = drawable;

                mCurrentFrame++;

                if (mCurrentFrame > 125) {
                    mCurrentFrame = 0;
                }
            }
        }, 0, 42);
    }

    private void stopAnimation() {

        if (mTimer  != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Leaves the face on its first frame while stopped.
        int ressourceDrawable = getResources().getIdentifier("chant" + "_00000", "drawable", getLifecycleActivity().getPackageName());
        mDrawable = getResources().getDrawable(ressourceDrawable);
    }

    @Override
    public void onPause() {
        super.onPause();

        stopAnimation();

        // Shows the play button again so the lullaby can be restarted on return.
        mImageViewPlay.setVisibility(View.VISIBLE);

        // Pauses every playing sound: the lullaby directly, the items through changeItemState so
        // their icon also switches to off.
        for (int i = 0; i < mMediaPlayers.size(); i++) {

            MediaPlayer currentMediaPlayer = mMediaPlayers.get(i);
            if (currentMediaPlayer.isPlaying()) {
                if (i == 0)
                    currentMediaPlayer.pause();
                else
                    changeItemState(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops and releases each player in the list.
        for (int i = 0; i < mMediaPlayers.size(); i++) {

            MediaPlayer currentMediaPlayer = mMediaPlayers.get(i);
            currentMediaPlayer.stop();
            currentMediaPlayer.release();
        }
    }

    private class AnimatedView extends AppCompatImageView {

        /**
         * Built inside the layout callback after the positions are computed, so the initial bounds
         * are already correct.
         */
        public AnimatedView(Context context) {
            super(context);
            mDrawable = getResources().getDrawable(R.drawable.chant_00000);

            mDrawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthFace, mYPosition + mHeightFace);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // Bounds are reapplied because stopAnimation installs a new drawable without bounds.
            Drawable drawable = mDrawable;
            // The local copy means setBounds and draw act on the same drawable even if the timer
            // stores a new frame in between.
            drawable.setBounds(mXPosition, mYPosition, mXPosition + mWidthFace, mYPosition + mHeightFace);

            drawable.draw(canvas);
            // Invalidating from onDraw keeps the view redrawing continuously, which is how each
            // new frame from the timer reaches the screen.
            invalidate();
        }
    }
}
