/*
 * Hosts a single experience screen. The intent's experience id goes into the view model, which
 * chooses the fragment that is placed under a fixed tag. Fragments start photo picking through the
 * launch methods. Picked images return through onActivityResult and reach the fragment only when
 * it is FragmentMonAnnonce. When camera or gallery permission is granted, the request that asked
 * for it is retried.
 */
package com.garrezo.neufmois.experience.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.R
import com.garrezo.neufmois.announcement.presentation.FragmentMonAnnonce
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.util.PhotoTaker
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityDetailExperience : BaseAppCompatActivity() {

    /**
     * Used to look up the hosted fragment again when an activity result arrives.
     */
    private val mainFragmentTag = "mainFragmentTag"
    private val viewModel: ActivityDetailExperienceViewModel by viewModel()

    /**
     * Stays false until onCreate copies it from the view model.
     */
    var is8Month: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_experience)
        findViewById<CustomActionBar>(R.id.detail_experience_toolbar).setBackClickListener { finish() }
        // This throws if the intent has no extras, and getInt yields 0 when the key is absent. It
        // must run before isAudio8Month or fragment are read, because those lazy values are
        // computed from currentPosition.
        viewModel.currentPosition = intent.extras!!.getInt(ArgExperienceId)
        is8Month = viewModel.isAudio8Month
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameFragmentContainer, viewModel.fragment, mainFragmentTag)
            .commitAllowingStateLoss()
    }

    fun launchPhotoTakerGallery() = viewModel.photoTaker!!.chooseImage(this)
    fun launchPhotoTakerCamera() = viewModel.photoTaker!!.takePhoto(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null bitmap means no image came back. Otherwise the image is used only when the tagged
        // fragment is FragmentMonAnnonce, which is position 10.
        val bitmap: Bitmap? = viewModel.photoTaker!!.onActivityResult(this, requestCode, resultCode, data)
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(mainFragmentTag)
        if (fragment is FragmentMonAnnonce) {
            if (bitmap != null) {
                fragment.setImagePicture(bitmap)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the two PhotoTaker request codes are handled here, and all others go to super. A
        // denied permission does nothing, while a granted one repeats the camera or gallery
        // action.
        if (listOf(PhotoTaker.RequestCamera, PhotoTaker.RequestGallery).contains(requestCode)) {
            if (viewModel.photoTaker!!.arePermissionsGranted(permissions, grantResults)) {
                when (requestCode) {
                    PhotoTaker.RequestCamera -> viewModel.photoTaker!!.takePhoto(this)
                    PhotoTaker.RequestGallery -> viewModel.photoTaker!!.chooseImage(this)
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        val ArgExperienceId = "ArgExperienceId"
    }
}
