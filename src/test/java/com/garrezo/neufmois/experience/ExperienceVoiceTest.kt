/*
 * Records the mother's voice in experiences 13 and 6, using a MediaRecorder read from each
 * experience's mRecorder field. The same button cycles through its steps on each click: record,
 * stop, play, stop. Experience 13 plays the recording with a looped heart sound and an equalizer.
 * Experience 6 uploads the recording once validated, and the content server's voices() shows its
 * fields and file.
 */
package com.garrezo.neufmois.experience

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.audiofx.Equalizer
import android.view.View
import android.widget.TextView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The experiences that record the mother's voice: heard as the baby hears it, or sent as a message. */
@RunWith(RobolectricTestRunner::class)
class ExperienceVoiceTest {
    @get:Rule val app = AppRule()
    private lateinit var players: List<MediaPlayer>

    @Before
    fun signedIn() {
        app.signUp(dueDate = inThreeMonths())
        players = deviceStandIns()
    }

    /**
     * The field is read on each call, so the check sees the recorder the experience holds at that
     * moment.
     */
    private fun recorder(fragment: Any): ShadowMediaRecorder = shadowOf(ReflectionHelpers.getField<MediaRecorder>(fragment, "mRecorder"))

    @Test
    fun hearingAtEightMonthsPlaysTheRecordingMuffledOverTheHeart() {
        val detail = openExperience(13)
        val button = detail.findViewById<View>(R.id.imageViewExperience1Btn)
        button.performClick()
        val recording = File(detail.cacheDir, "experience1.3gp")
        // The recording goes to experience1.3gp in the screen's cache directory, from the
        // microphone source.
        assertEquals(recording.path, recorder(detail.experience).outputPath)
        assertEquals(MediaRecorder.AudioSource.MIC, recorder(detail.experience).audioSource)
        button.performClick()
        // The second click stops recording and shows the reset control.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.textViewExp1Reset).visibility)

        button.performClick()
        // The third click plays the recording. Exactly one player reads the recording's path.
        val voice = players.single { shadowOf(it).dataSource == DataSource.toDataSource(recording.path) }
        assertTrue(voice.isPlaying)
        // The heart must be the only other player, so exactly two exist. It loops at left volume
        // 0.4.
        val heart = players.single { it != voice }
        assertTrue(players.playsInLoop(R.raw.experience1_heart) && shadowOf(heart).leftVolume == 0.4f)
        val equalizer = ReflectionHelpers.getField<Equalizer>(detail.experience, "mEqualizer")
        // Equalizer band levels are in millibels. Five bands are expected: the first and the last
        // two are cut by 1500 (15 dB), and the two middle bands are left at 0.
        assertEquals(listOf<Short>(-1500, 0, 0, -1500, -1500), (0 until equalizer.numberOfBands).map { equalizer.getBandLevel(it.toShort()) })

        button.performClick()
        // The fourth click stops both players.
        assertTrue(players.none { shadowOf(it).state == State.STARTED })
    }

    @Test
    fun aVoiceMessageRecordedAndHeardIsSentAsTheFirstMessage() {
        val detail = openExperience(6)
        val button = detail.findViewById<View>(R.id.imageViewExperience6Btn)
        button.performClick()
        val recording = File(detail.cacheDir, "experience6.3gp")
        assertEquals(recording.path, recorder(detail.experience).outputPath)
        recording.writeBytes("AMR voice".toByteArray()) // what the microphone gave
        // These clicks stop the recording, play it, and then (after the check) stop it.
        button.performClick()
        button.performClick()
        assertTrue(players.single { shadowOf(it).dataSource == DataSource.toDataSource(recording.path) }.isPlaying)
        button.performClick()

        detail.findViewById<TextView>(R.id.textViewExp6Validate).performClick()
        val comeBack = detail.getString(R.string.experience_message_come_back_1_month)
        // Validation ends on a dialog carrying the come-back string, and the voice must be
        // recorded by then.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == comeBack }
        val voice = app.servers.content.voices().single()
        // The upload carries type 1 and the signed-up email as form fields. Its file part is named
        // after the recording and holds exactly the bytes written to it.
        assertEquals("1", voice.fields["garrezo_adminbundle_voice[type]"])
        assertEquals("marie@example.com", voice.fields["garrezo_adminbundle_voice[email]"])
        assertEquals("experience6.3gp", voice.fileName)
        assertEquals("AMR voice", String(voice.file))
    }
}
