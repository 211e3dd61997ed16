package com.garrezo.neufmois.experience

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.MenuItem
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.app.startAndAcceptConsent
import com.garrezo.neufmois.experience.presentation.ActivityDetailExperience
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.util.Date

/** The device as the experiences and the film meet it: media, microphone, cameras, accelerometer and GL ES 2. */
fun deviceStandIns(): MutableList<MediaPlayer> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }
    val players = mutableListOf<MediaPlayer>()
    ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    for ((id, facing) in listOf(0 to Camera.CameraInfo.CAMERA_FACING_BACK, 1 to Camera.CameraInfo.CAMERA_FACING_FRONT)) {
        ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing; it.orientation = 90 })
    }
    shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        .setDeviceConfigurationInfo(ConfigurationInfo().also { it.reqGlEsVersion = 0x20000 })
    return players
}

/** The raw sound [raw] is playing in a loop on one of [players]. */
fun List<MediaPlayer>.playsInLoop(raw: Int): Boolean {
    val app = RuntimeEnvironment.getApplication()
    val source = DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/$raw"))
    return any { shadowOf(it).dataSource == source && it.isPlaying && it.isLooping }
}

/** A due date three months ahead: the mother is pregnant, so the main menu is the prenatal one. */
fun inThreeMonths() = Date(System.currentTimeMillis() + 90L * 24 * 3600 * 1000)

/** The experience that the detail screen holds. */
val ActivityDetailExperience.experience: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.frameFragmentContainer)!!

/** The name of the animation frame that an experience's animated view draws now. */
fun Any.frame(): String = RuntimeEnvironment.getApplication().resources
    .getResourceEntryName(shadowOf(ReflectionHelpers.getField<Drawable>(this, "mDrawable")).createdFromResId)

/** Starts the app as its launcher does: the splash screen, consent accepted, then the main screen. */
fun startMain(): ActivityMain = Robolectric.buildActivity(ActivityMain::class.java, startAndAcceptConsent()).setup().get()

/** Taps the row of the main screen's left menu that leads to [navId]. */
fun ActivityMain.tapMenu(navId: NavigationItemIdentifier) {
    val menu = findViewById<ListView>(R.id.menuLeft)
    val row = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).navigationItemIdentifier == navId }
    menu.performItemClick(null, row, row.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Builds the activity that [from] started last, as its intent names it. */
fun next(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** From the main menu's "my experiences" to the grid, its tile [slot], the intro screen and its button. */
fun openExperience(slot: Int): ActivityDetailExperience {
    val main = startMain()
    main.tapMenu(NavigationItemIdentifier.MyExperiences)
    val grid = next(main)
    grid.findViewById<View>(grid.resources.getIdentifier("imageViewExperienceItem$slot", "id", grid.packageName)).performClick()
    val intro = next(grid)
    intro.findViewById<View>(R.id.buttonIntermediaire).performClick()
    return next(intro) as ActivityDetailExperience
}
