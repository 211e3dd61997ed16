/*
 * Shows a live camera preview in a SurfaceView, takes a picture on a button tap and shows the
 * latest saved thumbnail, which opens the gallery. The camera is opened in onResume once
 * permission is granted. The surface callbacks then attach it to the preview (surfaceCreated),
 * choose its sizes and start it (surfaceChanged), and release it (surfaceDestroyed), setting
 * mCamera back to null so the next resume opens it again. Each JPEG taken goes to the view model,
 * which rotates and saves it, and a permission granted later makes onRequestPermissionsResult
 * repeat these steps by hand.
 */
package com.garrezo.neufmois.film.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.util.unwrap
import com.squareup.picasso.Picasso
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentMonFilm : BaseFragment(), SurfaceHolder.Callback, Camera.PictureCallback {
    companion object {
        /**
         * Request code for the permission request. onRequestPermissionsResult matches its results
         * by permission name, not by this code.
         */
        private const val PermissionRequestCamera = 9000
    }

    private var mCamera: Camera? = null
    private val viewModel: FragmentMonFilmViewModel by viewModel()

    /**
     * True from takePicture until onPictureTaken, so extra taps during a capture start no second
     * one.
     */
    private var isTakingPicture = false

    /**
     * Set once the user refuses the camera permission, so that onResume does not ask again.
     */
    private var isCameraPermissionDenied = false

    // L I F E  C Y C L E

    override val layoutReference get() = R.layout.fragment_mon_film

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.imageViewMonFilmTakePicture).setOnClickListener {
            // A tap does nothing while the camera is not open.
            mCamera?.let { camera ->
                if (!isTakingPicture) {
                    isTakingPicture = true
                    camera.takePicture(null, null, this)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.imageViewMonFilmMiniature).setOnClickListener {
            // Finishing the host activity means going back from the gallery does not return to
            // this screen.
            startActivity(Intent(lifecycleActivity, ActivityMonFilmGallery::class.java))
            requireActivity().finish()
        }

        // Each emission loads the picture's file into the thumbnail, and errors are only logged.
        viewModel.thumbPicture
            .unwrap()
            .subscribe({ picture ->
                Picasso.with(lifecycleActivity).load(picture.file).into(requireView().findViewById<ImageView>(R.id.imageViewMonFilmMiniature))
            }, {
                Timber.e(it)
            })
    }

    override fun onResume() {
        super.onResume()

        openCamera()
    }

    // C A M E R A

    private fun openCamera() {
        // When permission is missing, this only requests it. The camera is then opened from
        // onRequestPermissionsResult.
        if (checkCameraPermission()) {
            if (mCamera == null) {
                mCamera = Camera.open()
            }

            // The callback ties the camera's attaching, sizing and release to the surface's
            // lifetime.
            requireView().findViewById<SurfaceView>(R.id.surfaceViewMonFilm).holder.addCallback(this)
            requireView().findViewById<SurfaceView>(R.id.surfaceViewMonFilm).holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
    }

    /**
     * takePicture stops the preview, so it is restarted here before the next tap is accepted.
     */
    override fun onPictureTaken(data: ByteArray, camera: Camera) {
        viewModel.saveBitmap(data)

        camera.startPreview()

        isTakingPicture = false
    }

    /**
     * Reconfigures the camera for the surface's width each time the surface size changes.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        startCamera(width)
    }

    private fun startCamera(width: Int) {
        try {
            mCamera?.let {
                // The preview is stopped before its size is changed.
                it.stopPreview()

                val camParams = mCamera!!.parameters

                // P R E V I E W
                val previewSizes = camParams.supportedPreviewSizes
                // The largest supported preview and picture sizes are chosen (see
                // bestSizeForSupportedSizes). The view is resized to the preview's ratio so the
                // image is not stretched.
                val previewSize = viewModel.bestSizeForSupportedSizes(previewSizes)
                resizePreviewView(width, previewSize.width, previewSize.height)

                camParams.setPreviewSize(previewSize.width, previewSize.height)

                // S A V E   S I Z E
                val pictureSizes = camParams.supportedPictureSizes
                val pictureSize = viewModel.bestSizeForSupportedSizes(pictureSizes)
                camParams.setPictureSize(pictureSize.width, pictureSize.height)

                // R O T A T I O N
                mCamera!!.parameters = camParams
                // Rotates only the preview to portrait. The saved picture is rotated separately by
                // the view model.
                mCamera!!.setDisplayOrientation(90)

                mCamera!!.startPreview()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun resizePreviewView(currentWidth: Int, desiredWidth: Int, desiredHeight: Int) {
        // The ratio is long side over short side, because camera sizes are landscape while the
        // preview is shown rotated to portrait. For example, a surface 1080 wide with a 1920x1080
        // preview gives 1.778 and a height of round(1080 * 1.778) = 1920. A surface 1920 wide
        // equals the preview width, so it keeps a height of 1080.
        val previewRatio: Float = Math.max(desiredWidth, desiredHeight).toFloat() / Math.min(desiredWidth, desiredHeight)

        val finalWidth = currentWidth
        val finalHeight = if (currentWidth == desiredWidth) {
            desiredHeight
        } else {
            Math.round(finalWidth * previewRatio)
        }

        val params = requireView().findViewById<SurfaceView>(R.id.surfaceViewMonFilm).layoutParams as FrameLayout.LayoutParams
        params.height = finalHeight
        params.width = finalWidth
        requireView().findViewById<SurfaceView>(R.id.surfaceViewMonFilm).layoutParams = params
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // If mCamera is null, !! throws, and the exception is only printed.
            mCamera!!.setPreviewDisplay(requireView().findViewById<SurfaceView>(R.id.surfaceViewMonFilm).holder)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Releasing here frees the camera for other apps. Nulling it lets openCamera open it again
        // on the next resume.
        mCamera?.let {
            mCamera!!.stopPreview()
            mCamera!!.release()
            mCamera = null
        }
    }

    // P E R M I S S I O N S

    private fun checkCameraPermission(): Boolean {
        // Storage is asked for together with the camera only when the camera is missing. A granted
        // camera with storage missing returns true without asking.
        val cameraPermissionStatus = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        val storagePermissionStatus = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

        return if (cameraPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            val permissionRequest: MutableList<String> = mutableListOf(Manifest.permission.CAMERA)

            if (storagePermissionStatus != PackageManager.PERMISSION_GRANTED) {
                permissionRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // Without this flag, each resume after a refusal would ask again.
            if (!isCameraPermissionDenied) {
                requestPermissions(permissionRequest.toTypedArray(), PermissionRequestCamera)
            }

            false
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the camera result is acted on, and the storage result is ignored.
        for (index: Int in permissions.indices) {
            when (permissions[index]) {
                Manifest.permission.CAMERA -> {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            openCamera()

                            // The surface may already exist, and then the callback added by
                            // openCamera does not report its creation. So the preview is sized
                            // from the root view's width and attached by calling surfaceCreated
                            // directly.
                            startCamera(requireView().findViewById<LinearLayout>(R.id.rootViewExperience1).width)

                            val surfaceHolder = requireView().findViewById<SurfaceView>(R.id.surfaceViewMonFilm).holder
                            surfaceCreated(surfaceHolder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Stops later resumes from asking again. checkCameraPermission still
                        // returns false, so no camera is opened.
                        isCameraPermissionDenied = true
                    }
                }
            }
        }
    }
}
