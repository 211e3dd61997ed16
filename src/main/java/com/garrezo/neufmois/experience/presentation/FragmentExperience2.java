/*
 * Shows a looping video from a raw resource behind a start overlay, and swaps between the two with
 * crossfades. The MediaPlayer is built on the TextureView's surface once that surface exists. A
 * tap on the start overlay prepares the player asynchronously, then scales, rewinds and starts it
 * while the overlay fades out. A tap on the root stops playback and fades the overlay back in.
 * Pausing releases the player and its Surface, and the next start tap builds a new player on the
 * TextureView's existing texture.
 */
package com.garrezo.neufmois.experience.presentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.io.IOException;

/**
 * FragmentExperience2
 *
 */
public class FragmentExperience2 extends BaseFragment implements TextureView.SurfaceTextureListener {

    /**
     * Built in onSurfaceTextureAvailable, prepared on every start tap, and released and set to
     * null by stopVideo when the fragment pauses.
     */
    private MediaPlayer mMediaPlayer;

    private TextureView mVideoView;

    private AbsoluteLayout mAbsoluteLayoutRoot;

    private View mRelativeLayoutStart;

    /**
     * Holds a duration in milliseconds that both fade directions use.
     */
    private int mShortAnimationDuration;

    /**
     * Wraps the TextureView's texture for the player, and stopVideo releases it together with the
     * player.
     */
    private Surface mVideoSurface;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoView = view.findViewById(R.id.videoViewExperience0);
        mAbsoluteLayoutRoot = view.findViewById(R.id.rootViewExperience0);
        mRelativeLayoutStart = view.findViewById(R.id.relativeLayoutExp2Start);
        // Retrieve and cache the system's default "long" animation time.
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
        mVideoView.setSurfaceTextureListener(this);
        view.findViewById(R.id.relativeLayoutExp2Start).setOnClickListener(view1 -> {
            // A pause released the player; the surface is kept, so the player is made on it again.
            if (mMediaPlayer == null) {
                onSurfaceTextureAvailable(mVideoView.getSurfaceTexture(), mVideoView.getWidth(), mVideoView.getHeight());
            }
            // Video dimensions are only known once preparation finishes, so scaling, rewinding and
            // starting all wait for this callback.
            mMediaPlayer.setOnPreparedListener(mp -> {
                scaleVideo(mp);
                mp.seekTo(0);
                mp.start();
                fadeOutOverlay();
            });
            // prepareAsync is accepted both by a new player that has a data source and by one the
            // root tap left stopped, so the start tap can replay the video any number of times.
            mMediaPlayer.prepareAsync();
        });
        // The stopped player is kept, so the next start tap only has to prepare it again.
        view.findViewById(R.id.rootViewExperience0).setOnClickListener(view1 -> {
            if (mMediaPlayer == null) {
                fadeInOverlay();
                return;
            }
            mMediaPlayer.stop();
            fadeInOverlay();
        });
    }

    private void fadeOutOverlay() {
        // The root starts fully transparent and fades in while the start overlay fades out over
        // the same duration, giving a crossfade.
        mAbsoluteLayoutRoot.setAlpha(0f);
        mAbsoluteLayoutRoot.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);

        mRelativeLayoutStart.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Setting the overlay to GONE after the fade means the hidden overlay no
                        // longer takes up space or receives taps.
                        mRelativeLayoutStart.setVisibility(View.GONE);
                    }
                });
    }

    private void fadeInOverlay() {
        // Alpha is reset before the overlay is made visible, so it fades in from transparent
        // instead of appearing at whatever alpha it was left with.
        mRelativeLayoutStart.setAlpha(0f);
        mRelativeLayoutStart.setVisibility(View.VISIBLE);
        mRelativeLayoutStart.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
        mAbsoluteLayoutRoot.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
    }

    /**
     * Nulling the player after release makes the root tap handler only bring back the start
     * overlay after a pause.
     */
    private void stopVideo() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mVideoSurface != null) {
            mVideoSurface.release();
            mVideoSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface videoSurface = new Surface(surface);
        mVideoSurface = videoSurface;
        try {
            String uri = "android.resource://" + getLifecycleActivity().getPackageName() + "/" + R.raw.vd_ventre_01_200318;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(getLifecycleActivity(), Uri.parse(uri));
            mMediaPlayer.setSurface(videoSurface);
            // Looping keeps the clip repeating until a root tap or onPause stops it.
            mMediaPlayer.setLooping(true);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            // Do nothing
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true leaves the release of the SurfaceTexture to the TextureView.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVideo();
    }

    private void scaleVideo(MediaPlayer mediaPlayer) {
        // The layout params are edited in place, and requestLayout below applies them.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) mVideoView.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int heightLayout = mAbsoluteLayoutRoot.getHeight();
        int widthLayout = mAbsoluteLayoutRoot.getWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int videoWidth = mediaPlayer.getVideoWidth();

        double heightRatioReference = heightLayout * 1.0 / videoHeight;
        double widthRatioReference = widthLayout * 1.0 / videoWidth;

        // The ratio compares height fit with width fit. Above 1, the view is widened past the
        // layout, and below 1, it is made taller. Example: a 1080x1920 layout with a 1920x1080
        // video gives 1.778 / 0.5625 = 3.16, so x = round(-(2.16 / 2) * 1080) = -1167 and y = 0.
        double ratio = heightRatioReference / widthRatioReference;
        params.x = (int) (ratio <= 1? 0 : Math.round( - ((ratio - 1) / 2) * widthLayout));
        params.y = (int) (ratio >= 1? 0 : Math.round( (( - (1 / ratio)) + 1) / 2 * heightLayout));
        // Because x and y are zero or negative, subtracting them twice grows the view equally on
        // both sides. In the example, the width becomes 1080 + 2 * 1167 = 3414, which is about
        // 1920 * 16 / 9, so the video fills the root and is cropped evenly.
        params.width = widthLayout - params.x - params.x;
        params.height = heightLayout - params.y - params.y;
        mVideoView.setScaleX(1.00001f);
        mVideoView.requestLayout();
        mVideoView.invalidate();

    }

}
