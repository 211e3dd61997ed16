/*
 * Covers experiences 2, 3 and 15, which need a video surface, the accelerometer or the front
 * camera. signedIn has deviceStandIns register these before openExperience. The breathing test
 * hands the TextureView a surface and calls its listener itself. The fetus test pushes one
 * accelerometer event through the shadow sensor manager and reads the experience's x and y fields.
 * The eyesight test inspects the GPUImage objects and the camera wrapper through reflection.
 */
package com.garrezo.neufmois.experience

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.opengl.GLSurfaceView
import android.os.Looper
import android.view.TextureView
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.GPUImageFastPseudoGaussianBlurFilter
import com.garrezo.neufmois.idleUntil
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers

/** The experiences that use the device's video surface, accelerometer or front camera. */
@RunWith(RobolectricTestRunner::class)
class ExperienceDeviceTest {
    @get:Rule val app = AppRule()
    /**
     * This is the live list filled by the media player create listener.
     */
    private lateinit var players: List<MediaPlayer>

    @Before
    fun signedIn() {
        app.signUp(dueDate = inThreeMonths())
        players = deviceStandIns()
    }

    @Test
    fun breathingPlaysTheVideoFromItsStartOverlayUntilTappedAndAgainAfterAPause() {
        val detail = openExperience(2)
        val video = detail.findViewById<TextureView>(R.id.videoViewExperience0)
        val surface = SurfaceTexture(0).also { video.setSurfaceTexture(it) } // the screen's surface, kept while paused
        // The test calls the listener itself with a 1080 by 1920 surface, as the view would once
        // its surface is ready.
        video.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 1080, 1920)
        detail.findViewById<View>(R.id.relativeLayoutExp2Start).performClick()
        // Idling the main looper runs the posted work, so the video is playing when the next line
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.playsInLoop(R.raw.vd_ventre_01_200318))
        detail.findViewById<View>(R.id.rootViewExperience0).performClick()
        // single() requires the video to be the only player created so far.
        assertFalse(players.single().isPlaying)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.relativeLayoutExp2Start).visibility)
        // Pauses and resumes the screen. The start overlay must then restart the video on the kept
        // surface.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(detail); callActivityOnResume(detail) }
        detail.findViewById<View>(R.id.relativeLayoutExp2Start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.playsInLoop(R.raw.vd_ventre_01_200318))
    }

    @Test
    fun theFetusMovesWithTheAccelerometerAndPlaysItsFrames() {
        val fragment = openExperience(3).experience
        val sensorManager = fragment.requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The position is read before the event, so the two checks below compare one event's step.
        val x = ReflectionHelpers.getField<Int>(fragment, "x")
        val y = ReflectionHelpers.getField<Int>(fragment, "y")
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(-4f, 6f, 9.8f)).build())
        // With readings -4 and 6, one event moves x by 2 and y by 3. The check comes right after
        // the send, with no idling.
        assertEquals(x + 2, ReflectionHelpers.getField<Int>(fragment, "x"))
        assertEquals(y + 3, ReflectionHelpers.getField<Int>(fragment, "y"))
        idleUntil { fragment.frame() != "mois3_00000" }
    }

    @Test
    fun eyesightBlursTheFrontCameraThroughGpuImage() {
        val detail = openExperience(15)
        val fragment = detail.experience
        // Camera id 1 is the one deviceStandIns registered as facing front.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        val gpuImage = ReflectionHelpers.getField<GPUImage>(fragment, "mGPUImage")
        val renderer = ReflectionHelpers.getField<GPUImageRenderer>(gpuImage, "mRenderer")
        assertTrue(ReflectionHelpers.getField<Any>(gpuImage, "mFilter") is GPUImageFastPseudoGaussianBlurFilter)
        // The view's renderer is GPUImage's own, so the filtered frames are drawn into that
        // surface view.
        assertSame(renderer, ReflectionHelpers.getField(detail.findViewById<GLSurfaceView>(R.id.surfaceView), "mRenderer"))
        // Either flip passes, since only some mirroring of the front camera is required.
        assertTrue(renderer.isFlippedHorizontally || renderer.isFlippedVertically)
        // The float is compared exactly with the filter's blurSize field.
        assertEquals(4.7f, ReflectionHelpers.getField<Float>(ReflectionHelpers.getField(gpuImage, "mFilter"), "blurSize"))
        // The camera wrapper must hold an opened camera instance.
        assertNotNull(ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(fragment, "mCamera"), "mCameraInstance"))
    }
}
