/*
 * Records about twenty seconds of microphone audio into a cache file and plays it back, equalized,
 * over a looping heartbeat sound, all driven by one button. Each click reads the flags
 * isRecording, isPlaying and isRecordFinish to choose one of four actions: stop the recording,
 * stop playback, play the finished take, or start a new recording. The reset label clears those
 * flags to return to the recording state. A java.util.Timer updates the on-screen counter once a
 * second and ends the recording when the countdown passes zero. Two AnimatedView instances,
 * created after the first layout pass, cycle wave frames while recording, and onPause releases the
 * recorder, players, equalizer and timers.
 */
package com.garrezo.neufmois.experience.presentation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentExperience1 extends BaseFragment {

    private TextView mTextViewReset;
    private ImageView mImageViewBtn;
    private TextView mTitleTextView;
    private TextView mTextViewTimer;
    private RelativeLayout mRelativeLayoutLeftWave;
    private RelativeLayout mRelativeLayoutRightWave;
    private String mAudioFileName;
    private MediaPlayer mPlayer;
    private MediaPlayer mPLayerHeart;
    private MediaRecorder mRecorder;
    /**
     * Together these three flags are the state the click handler branches on: recording, playing,
     * or idle with or without a finished take to play.
     */
    private boolean isRecording;
    private boolean isPlaying;
    private boolean isRecordFinish;

    private AnimatedView mAnimatedViewLeft = null;
    private AnimatedView mAnimatedViewRight = null;

    /**
     * Request code passed to requestPermissions when the microphone permission is missing.
     */
    private int PRC_AUDIO = 1;

    String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Aspect ratio of the wave artwork; onGlobalLayout scales the wave height as container width
     * times 120 over 265.
     */
    private int mOriginalWidthHeart = 265;
    private int mOriginalHeightHeart = 120;

    private Timer mCounterTimer;
    /**
     * Seconds shown by the counter label: counts down from 20 while recording and up from 0 while
     * playing.
     */
    private int mCounter = 0;

    private Equalizer mEqualizer;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewBtn = view.findViewById(R.id.imageViewExperience1Btn);
        mTitleTextView = view.findViewById(R.id.fragment_experience1_title);
        mTextViewTimer = view.findViewById(R.id.textViewExp1Timer);
        mRelativeLayoutLeftWave = view.findViewById(R.id.relativeLayoutExp1LeftWave);
        mRelativeLayoutRightWave = view.findViewById(R.id.relativeLayoutExp1RightWave);
        mTextViewReset = view.findViewById(R.id.textViewExp1Reset);
        // startPlaying rebuilds this same path, so recording and playback refer to one cache file
        // that each new recording reuses.
        mAudioFileName = getLifecycleActivity().getCacheDir()+"/experience1.3gp";
        mTextViewReset.setVisibility(View.GONE);
        // Measured sizes are zero before layout, so the wave views are built only once the
        // container has been laid out.
        mRelativeLayoutLeftWave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once and later layout passes do not
                // add more wave views.
                mRelativeLayoutLeftWave.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int waveWidth = mRelativeLayoutLeftWave.getMeasuredWidth();
                int waveHeight = mRelativeLayoutLeftWave.getMeasuredHeight();

                // Example: a container 530 wide and 400 high gives a wave height of 530 × 120 /
                // 265 = 240 and a top offset of 200 − 120 = 80, centring the wave vertically.
                int waveHeightResize = waveWidth * mOriginalHeightHeart / mOriginalWidthHeart;
                int waveTopPosition = waveHeight/2 - waveHeightResize/2;

                mAnimatedViewLeft = new AnimatedView(getLifecycleActivity(), 0, waveTopPosition, waveWidth, waveHeightResize, "wave_left", R.drawable.wave_left_00000);
                ViewGroup.LayoutParams paramsLeft = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mAnimatedViewLeft.setLayoutParams(paramsLeft);
                mAnimatedViewLeft.setVisibility(View.GONE);
                mRelativeLayoutLeftWave.addView(mAnimatedViewLeft);

                // The right wave is sized from the left container's measurements; both start
                // hidden until a recording begins.
                mAnimatedViewRight = new AnimatedView(getLifecycleActivity(), 0, waveTopPosition, waveWidth, waveHeightResize, "wave_right", R.drawable.wave_right_00000);
                ViewGroup.LayoutParams paramsRight = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mAnimatedViewRight.setLayoutParams(paramsRight);
                mAnimatedViewRight.setVisibility(View.GONE);
                mRelativeLayoutRightWave.addView(mAnimatedViewRight);
            }
        });
        mImageViewBtn.setOnClickListener(view12 -> {
            // When the permission is missing, checkPermission has just asked for it and this click
            // does nothing; the user taps again after granting.
            if (checkPermission(audioPermissions, PRC_AUDIO)) {
                if (isRecording){
                    mImageViewBtn.setImageResource(R.drawable.experience1_btn_play);
                    mTitleTextView.setText(R.string.experience_general_playback);
                    stopAnimationsWaves();
                    stopRecording();
                    mTextViewReset.setVisibility(View.VISIBLE);
                    disableCountTimer();
                }
                else if (isPlaying){
                    mImageViewBtn.setImageResource(R.drawable.experience1_btn_play);
                    mTitleTextView.setText(R.string.experience_general_playback);
                    stopPlaying();
                    disableCountTimer();
                }
                else {
                    // Reached only when neither flag is set, so the test reduces to
                    // isRecordFinish: a finished take is played, otherwise a new recording starts.
                    if (!isRecording
                            && !isPlaying
                            && isRecordFinish) {
                        mImageViewBtn.setImageResource(R.drawable.experience1_btn_main);
                        mTitleTextView.setText(R.string.experience_general_playback);
                        startPlaying();
                        // startPlaying clears isPlaying when the file cannot be prepared, so the
                        // counter only appears when playback really started.
                        if (isPlaying) {
                            showCountTimer(false, 0);
                        }
                    } else {
                        mImageViewBtn.setImageResource(R.drawable.experience1_btn_main);
                        mTitleTextView.setText(R.string.experience_general_stop_record);
                        launchAnimationsWaves();
                        startRecording();
                        // startRecording clears isRecording on a failed prepare, which keeps the
                        // countdown from starting.
                        if (isRecording) {
                            showCountTimer(true, 20);
                        }
                    }
                }
            }
        });
        mTextViewReset.setOnClickListener(view1 -> resetRecording());
    }

    /**
     * Méthode qui démarre le timer et simule un compte à rebours ou une progression du temps.
     * @param isDownCount Si true, fait un compte à rebours. Si false, fait une progression du temps.
     * @param counter Valeur du timer. 20 pour un compte à rebours.
     */
    private void showCountTimer(boolean isDownCount, int counter){
        mCounter = counter;
        // The first tick runs one second after scheduling, so the label is set here to show the
        // starting value immediately.
        if (isDownCount){
            mTextViewTimer.setText("-00:20");
        } else {
            mTextViewTimer.setText("00:00");
        }
        mTextViewTimer.setVisibility(View.VISIBLE);
        mCounterTimer = new Timer();
        mCounterTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the counter change and all
                // view updates are posted to the UI thread.
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDownCount){
                            mCounter--;
                        } else {
                            mCounter++;
                        }
                        // Countdown from 20: ticks show -00:19 down to -00:00, and the 21st tick
                        // makes mCounter -1, which stops the recording exactly as a button press
                        // would.
                        if (isDownCount
                                && mCounter < 0){
                            disableCountTimer();
                            mImageViewBtn.setImageResource(R.drawable.experience1_btn_play);
                            mTitleTextView.setText(R.string.experience_general_playback);
                            stopAnimationsWaves();
                            stopRecording();
                            mTextViewReset.setVisibility(View.VISIBLE);
                        }
                        else if (mCounter < 10){
                            if (isDownCount) {
                                mTextViewTimer.setText("-00:0"+mCounter);
                            } else {
                                mTextViewTimer.setText("00:0"+mCounter);
                            }
                        } else {
                            if (isDownCount) {
                                mTextViewTimer.setText("-00:"+mCounter);
                            }else {
                                mTextViewTimer.setText("00:"+mCounter);
                            }
                        }
                    }
                });

            }
        }, 1000, 1000);
    }

    /**
     * Méthode qui désactive le timer pour le compte à rebours qui se décompte ou la progression du temps d'écoute.
     */
    private void disableCountTimer(){
        // Cancelling and clearing the reference makes repeated calls harmless; the label is hidden
        // either way.
        if (mCounterTimer != null) {
            mCounterTimer.cancel();
            mCounterTimer = null;
        }
        mTextViewTimer.setVisibility(View.GONE);
    }

    /**
     * Méthode qui reset l'enregistrement précédent et permet de recommencer.
     */
    private void resetRecording(){
        mTextViewReset.setVisibility(View.GONE);
        // Playback is stopped before the flags are cleared; the next click then takes the
        // recording branch because isRecordFinish is false.
        stopPlaying();
        isRecording = false;
        isPlaying = false;
        isRecordFinish = false;
        mImageViewBtn.setImageResource(R.drawable.experience1_btn_record);
        mTitleTextView.setText(R.string.experience_general_start_record);
        disableCountTimer();
    }

    /**
     * Méthode qui lance l'animation des ondes.
     */
    private void launchAnimationsWaves() {
        // Uses the wave views built in onGlobalLayout, so it relies on the first layout pass
        // having run.
        mAnimatedViewLeft.setVisibility(View.VISIBLE);
        mAnimatedViewRight.setVisibility(View.VISIBLE);
        mAnimatedViewLeft.launchAnimation();
        mAnimatedViewRight.launchAnimation();
    }

    /**
     * Méthode qui stoppe l'animation des ondes.
     */
    private void stopAnimationsWaves() {
        mAnimatedViewLeft.setVisibility(View.GONE);
        mAnimatedViewRight.setVisibility(View.GONE);
        mAnimatedViewLeft.stopAnimation();
        mAnimatedViewRight.stopAnimation();
    }

    /**
     * Méthode qui démarre l'enregistrement vocal.
     */
    private void startRecording() {
        // Set before prepare so the click handler can test it afterwards; the catch below clears
        // it again.
        isRecording = true;
        mRecorder = new MediaRecorder();
        // MediaRecorder needs source, output format, output file and encoder set in this order
        // before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(mAudioFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            // A failed prepare undoes the UI changes the click handler made and frees the
            // recorder, leaving the button in its record state.
            isRecording = false;
            mImageViewBtn.setImageResource(R.drawable.experience1_btn_record);
            mTitleTextView.setText(R.string.experience_general_start_record);
            stopAnimationsWaves();
            mRecorder.release();
            mRecorder = null;
            return;
        }

        mRecorder.start();
    }

    /**
     * Méthode qui stoppe l'enregistrement vocal.
     */
    private void stopRecording() {
        if (checkPermission(audioPermissions, PRC_AUDIO)) {
            // With no recorder nothing changes, so calls from onPause or the timer when nothing is
            // recording leave the flags alone.
            if (mRecorder != null) {
                isRecording = false;
                // The take is assumed finished and marked unfinished again if stop throws, so no
                // take is offered for playback; the recorder is released in both cases.
                isRecordFinish = true;
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    isRecordFinish = false;
                }
                mRecorder.release();
                mRecorder = null;
            }
        }
    }

    /**
     * Méthode qui gère les permissions.
     */
    private Boolean checkPermission(String[] permissions, Integer requestCode) {
        // Stops at the first missing permission and requests the whole array at once; returns true
        // only when every entry is already granted, and true for an empty array.
        for (String permission :
                permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Méthode qui permet de jouer le son enregistré par l'utilisateur et le son du coeur.
     */
    private void startPlaying() {
        // Releases any previous players and equalizer first, so repeated playback never leaves an
        // older instance running.
        stopPlaying();
        isPlaying = true;
        mPlayer = new MediaPlayer();

        // The heart sound is loaded from a raw resource, played at 0.4 on both channels in the
        // 8-month case, and loops until the recording ends.
        mPLayerHeart = MediaPlayer.create(getLifecycleActivity(), Uri.parse("android.resource://"+getLifecycleActivity().getPackageName()+"/"+R.raw.experience1_heart));
        if(((ActivityDetailExperience)getLifecycleActivity()).is8Month()) {
            mPLayerHeart.setVolume(0.4f,0.4f);
        }
        mPLayerHeart.setLooping(true);

        // Only the recording's completion ends playback: it stops the looping heart and frees the
        // equalizer, while the players themselves are released by the next stopPlaying.
        mPlayer.setOnCompletionListener(mediaPlayer -> {
            mPLayerHeart.stop();
            isPlaying = false;
            mImageViewBtn.setImageResource(R.drawable.experience1_btn_play);
            if (mEqualizer != null) {
                mEqualizer.release();
                mEqualizer = null;
            }
            disableCountTimer();
        });

        try {
            String audioFile = getLifecycleActivity().getCacheDir()+"/experience1.3gp";
            mPlayer.setDataSource(audioFile);
            mPlayer.prepare();

            // The equalizer attaches to the recording player's audio session with priority 0, so
            // only the voice is filtered, not the heart sound.
            mEqualizer = new Equalizer(0, mPlayer.getAudioSessionId());
            mEqualizer.setEnabled(true);
            setEqualizerSettings();

            mPlayer.start();
            mPLayerHeart.start();
        } catch (IOException e) {
            // Either player failing to load its data resets the flag and frees both, so the click
            // handler shows no counter.
            isPlaying = false;
            mImageViewBtn.setImageResource(R.drawable.experience1_btn_play);
            mPlayer.release();
            mPlayer = null;
            mPLayerHeart.release();
            mPLayerHeart = null;
        }
    }

    /**
     * Méthode qui permet de gérer l'égaliseur du son enregistré.
     */
    private void setEqualizerSettings(){
        // Each band is set only when the device reports it, so with fewer bands the later settings
        // are skipped. With five bands, band 0 is at -1500 in the 8-month case and 0 otherwise,
        // bands 1 and 2 are at 0, and bands 3 and 4 are at -1500.
        short numberOfFreqBands = mEqualizer.getNumberOfBands();

        // Niveaux de bande en millibels (-1500 = -15 dB)
        if (numberOfFreqBands >= 1) {
            if (((ActivityDetailExperience) getLifecycleActivity()).is8Month()) {
                mEqualizer.setBandLevel((short) 0, (short) -1500);
            }else{
                mEqualizer.setBandLevel((short) 0, (short) 0);
            }
        }
        if (numberOfFreqBands >= 2) {
            mEqualizer.setBandLevel((short) 1, (short) 0);
        }
        if (numberOfFreqBands >= 3) {
            mEqualizer.setBandLevel((short) 2, (short) 0);
        }
        if (numberOfFreqBands >= 4) {
            mEqualizer.setBandLevel((short) 3, (short) -1500);
        }
        if (numberOfFreqBands >= 5) {
            mEqualizer.setBandLevel((short) 4, (short) -1500);
        }
    }

    /**
     * Méthode qui stoppe la lecture du son enregistré et du son du coeur.
     */
    private void stopPlaying() {
        // Each resource is null-checked and nulled after release, so the method can run any number
        // of times; isPlaying is only cleared when a recording player existed.
        if (mPlayer != null) {
            isPlaying = false;
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mPLayerHeart != null) {
            mPLayerHeart.stop();
            mPLayerHeart.release();
            mPLayerHeart = null;
        }

        if (mEqualizer != null) {
            mEqualizer.release();
            mEqualizer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the microphone, audio output and both timers when the fragment leaves the
        // foreground; the button image and title keep their current state.
        stopRecording();
        stopPlaying();
        mAnimatedViewRight.stopAnimation();
        mAnimatedViewLeft.stopAnimation();
        disableCountTimer();
    }

    /**
     * Class qui permet d'animer les ondes.
     */
    private class AnimatedView extends AppCompatImageView {

        /**
         * Prefix of the frame drawable names, such as wave_left; frame numbers are appended to it.
         */
        private String mRessourcename;
        private int mX, mY, mWidth, mHeight;
        private int mCurrentFrame = 0;
        private Drawable mDrawable;
        private Timer mTimer;

        public AnimatedView(Context context, int x, int y, int width, int height, String resourceName, int resourceId) {
            super(context);
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
            mRessourcename = resourceName;
            // First frame drawable; its bounds place it at the computed top offset inside the
            // full-size view.
            mDrawable = getResources().getDrawable(resourceId);
            if (mDrawable != null) {
                mDrawable.setBounds(mX, mY, mX + mWidth, mY + mHeight);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Bounds are reapplied on every draw because the timer swaps in drawables without
            // bounds; the invalidate at the end requests another draw, so the view keeps redrawing
            // and shows whichever frame is current.
            mDrawable.setBounds(mX, mY, mX + mWidth, mY + mHeight);
            mDrawable.draw(canvas);
            invalidate();
        }

        public void launchAnimation() {
            // Frames 0 to 59 advance every 42 ms, so one full cycle takes 60 × 42 = 2520 ms.
            mCurrentFrame = 0;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    String resName = "";
                    // Frame numbers are padded to five digits: frame 7 gives wave_left_00007 and
                    // frame 42 gives wave_left_00042.
                    if (mCurrentFrame < 10) {
                        resName = mRessourcename + "_0000" + mCurrentFrame;
                    } else {
                        resName = mRessourcename + "_000" + mCurrentFrame;
                    }

                    // Frames are looked up by name at run time, so the drawable set must contain
                    // all sixty names for each prefix.
                    int resId = getResources().getIdentifier(resName, "drawable", getLifecycleActivity().getPackageName());
                    mDrawable = getResources().getDrawable(resId);
                    mCurrentFrame++;

                    if (mCurrentFrame > 59) {
                        mCurrentFrame = 0;
                    }
                }
            }, 42, 42);
        }

        public void stopAnimation() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // Resets to frame 00000 so the wave shows its first image the next time it is made
            // visible.
            int resIdTemp = getResources().getIdentifier(mRessourcename + "_00000", "drawable", getLifecycleActivity().getPackageName());
            mDrawable = getResources().getDrawable(resIdTemp);
        }


    }

}
