/*
 * Opens experiences 0, 4, 7, 12 and 14 and checks that a tap or touch starts a frame animation,
 * often with a looped sound. For most of them, a second action stops the sound and puts back the
 * first frame. Sounds are checked on the media players that deviceStandIns collects as they are
 * created, so signedIn must register it before any experience opens. frame() reads the resource
 * name of the drawable held in an experience's mDrawable field. A changed name shows the animation
 * has advanced, and a first-frame name shows it was reset.
 */
package com.garrezo.neufmois.experience

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.util.ReflectionHelpers

/** The experiences that animate frames to a tap or a touch, most of them with a sound. */
@RunWith(RobolectricTestRunner::class)
class ExperienceAnimationTest {
    @get:Rule val app = AppRule()
    /**
     * This is the live list the create listener appends to, so it also holds players created after
     * signedIn returns.
     */
    private lateinit var players: List<android.media.MediaPlayer>

    @Before
    fun signedIn() {
        app.signUp(dueDate = inThreeMonths())
        players = deviceStandIns()
    }

    /**
     * True when no collected player is in the STARTED state, including when none was ever created.
     */
    private fun silent() = players.none { shadowOf(it).state == State.STARTED }

    @Test
    fun heartbeatPlaysFramesAndSoundUntilTappedAgain() {
        val detail = openExperience(0)
        val fragment = detail.experience
        val root = detail.findViewById<ViewGroup>(R.id.rootViewExperience0)
        // The heart is taken as the root layout's last child.
        val heart = root.getChildAt(root.childCount - 1)
        heart.performClick()
        assertTrue(players.playsInLoop(R.raw.sound_coeur))
        assertEquals(View.INVISIBLE, detail.findViewById<TextView>(R.id.textViewExperience0Indications).visibility)
        // The test waits for a frame other than the first, so the reset asserted after the second
        // tap is a real change.
        idleUntil { fragment.frame() != "coeur_00001" }
        heart.performClick()
        assertTrue(silent())
        assertEquals("coeur_00001", fragment.frame())
        assertEquals(View.VISIBLE, detail.findViewById<TextView>(R.id.textViewExperience0Indications).visibility)
    }

    @Test
    fun singingLoopsTheChosenClipWithTheFaceUntilChosenAgain() {
        val detail = openExperience(4)
        val fragment = detail.experience
        val second = detail.findViewById<TextView>(R.id.fragment_experience4_btn2)
        second.performClick()
        assertTrue(second.isSelected)
        assertTrue(players.playsInLoop(R.raw.miam_voc_01))
        // As with the heart, the face must leave its first frame before the stop is checked.
        idleUntil { fragment.frame() != "chant_00000" }
        second.performClick()
        assertFalse(second.isSelected)
        assertTrue(silent())
        assertEquals("chant_00000", fragment.frame())
    }

    @Test
    fun lightTherapyFlipsItsSlidesToItsSoundAndItsBackCloses() {
        val detail = openExperience(7)
        assertTrue(players.playsInLoop(R.raw.nappe_zen_01))
        val flipper = detail.findViewById<ViewFlipper>(R.id.viewFlipperExp7)
        // Gives idleUntil a bound of 6_000 for the flipper to reach its second slide.
        idleUntil(6_000) { flipper.displayedChild == 1 }
        detail.findViewById<View>(R.id.imageViewExp7Back).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun touchPlaysTheHeartOfAsManyFingersUntilOneLifts() {
        val detail = openExperience(12)
        val fragment = detail.experience
        val root = detail.findViewById<ViewGroup>(R.id.rootViewExperience12)
        val heart = root.getChildAt(root.childCount - 1)
        heart.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1))
        idleUntil { fragment.frame().startsWith("sensi1") && fragment.frame() != "sensi1_00000" }
        // The pointer index 2 sits in the action's index bits. Together with three pointers, this
        // reads as a third finger going down, and the animation switches to the sensi3 frames.
        heart.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3))
        idleUntil { fragment.frame().startsWith("sensi3") }
        heart.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3))
        // Lifting one of three fingers resets to the first sensi1 frame at once, with no idling
        // between the event and the check.
        assertEquals("sensi1_00000", fragment.frame())
    }

    /**
     * Builds an event with pointer ids 0 to fingers-1, spaced 50 apart on x from 100, all at y
     * 300. For example, three fingers give x values of 100, 150 and 200. The down time and event
     * time are both now.
     */
    private fun touch(action: Int, fingers: Int): MotionEvent {
        val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 300f } }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun lullabyPlaysWithTheFaceAndTheDrawerMixesItsSounds() {
        val detail = openExperience(14)
        val fragment = detail.experience
        // The play control is reached through the experience's mImageViewPlay field rather than by
        // a view id.
        ReflectionHelpers.getField<ImageView>(fragment, "mImageViewPlay").performClick()
        assertTrue(players.playsInLoop(R.raw.berceuse_snd_50s_wav))
        idleUntil { fragment.frame() != "chant_00000" }

        // Opening the drawer hides the bottom text and switches the tongue image to its opened
        // drawable.
        detail.findViewById<View>(R.id.tongueDrawerExp14).performClick()
        assertEquals(View.GONE, detail.findViewById<View>(R.id.textViewExp14Bottom).visibility)
        assertEquals(R.drawable.exp14_tongue_opened, shadowOf(detail.findViewById<ImageView>(R.id.imageViewtongueDrawerExp14).drawable).createdFromResId)
        val item = detail.findViewById<ImageView>(R.id.imageViewExp14Item3)
        item.performClick()
        assertTrue(players.playsInLoop(R.raw.exp14_item_3))
        assertEquals(R.drawable.berceuse_item_3_on, shadowOf(item.drawable).createdFromResId)
        // A second tap on the same item stops its loop and puts back its off drawable.
        item.performClick()
        assertFalse(players.playsInLoop(R.raw.exp14_item_3))
        assertEquals(R.drawable.berceuse_item_3_off, shadowOf(item.drawable).createdFromResId)

        val root = detail.findViewById<ViewGroup>(R.id.relativeLayoutExp14Top)
        // The top layout's second-to-last child is the control that stops the lullaby and resets
        // the face.
        root.getChildAt(root.childCount - 2).performClick()
        assertFalse(players.playsInLoop(R.raw.berceuse_snd_50s_wav))
        assertEquals("chant_00000", fragment.frame())
    }
}
