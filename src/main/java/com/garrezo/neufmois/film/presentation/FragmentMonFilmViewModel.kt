/*
 * Backs the camera screen by exposing the latest thumbnail on the main thread and saving each
 * capture through FilmRepository. It also picks the camera's preview and picture sizes.
 */
package com.garrezo.neufmois.film.presentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import androidx.lifecycle.ViewModel
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.film.data.FilmRepository
import com.garrezo.neufmois.film.data.PictureFile
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class FragmentMonFilmViewModel(private val filmRepository: FilmRepository) : ViewModel() {
    // P U B L I C

    val thumbPicture: Observable<PictureFile>
        get() =
            filmRepository
                .getLatestThumb()
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Decodes the JPEG bytes and rotates them 90 degrees clockwise, because setDisplayOrientation
     * turns only the preview. It then saves the image and its thumbnail and records an analytics
     * event.
     */
    fun saveBitmap(data: ByteArray) {
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, null)
        val matrix = Matrix()
        matrix.setRotate(90f)
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

        filmRepository.saveBitmapAndThumbMonFilm(rotatedBitmap)

        AnalyticsEvent.FilmTakePicture.track()
    }

    fun bestSizeForSupportedSizes(supportedSizes: List<Camera.Size>): Camera.Size {
        // Keeps the first size and replaces it only with one larger in both width and height. For
        // example, [1280x960, 1920x720, 1920x1080] ends at 1920x1080, with 1920x720 skipped for
        // its smaller height. An empty list throws.
        var bestSize = supportedSizes[0]

        for (size: Camera.Size in supportedSizes) {
            if (bestSize.width < size.width && bestSize.height < size.height) {
                bestSize = size
            }
        }

        return bestSize
    }
}
