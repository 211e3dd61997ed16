/*
 * Turns a list of image files into a video off the main thread, at a rate of one frame every two
 * seconds (Rational 1/2). doInBackground decodes each file, sizes it to a fixed 1080-pixel width
 * and a height set by the first image that decodes, then hands it to the jcodec sequence encoder.
 * Progress and the final Result reach the delegate on the main thread through onProgressUpdate and
 * onPostExecute. After cancellation the delegate is cleared, so it hears nothing more.
 */
package com.garrezo.neufmois.film.presentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.io.File
import org.jcodec.api.android.AndroidSequenceEncoder
import org.jcodec.common.io.FileChannelWrapper
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.Rational
import kotlin.math.roundToInt
import timber.log.Timber

class Encoder(var delegate: Delegate?) : AsyncTask<Encoder.Params, Int, Encoder.Result>() {

    interface Delegate {
        fun progress(percentComplete: Int)
        fun deliverResult(result: Result?)
    }
    data class Params(val inImages: List<File>, val outFile: File)
    data class Result(val filmFile: File?, val error: Throwable?)

    private val filmWidth = 1080
    /**
     * Stays -1 until the first decoded image sets it, and is not reset after that.
     */
    private var filmHeight = -1

    /**
     * Only the first Params is read, so at least one must be passed. Files that fail to decode are
     * skipped but still count toward progress. On cancellation the loop stops encoding, the file
     * is still finished and closed, and the Result carries no film. Any exception is logged and
     * returned as the Result's error instead.
     */
    override fun doInBackground(vararg params: Params): Result? {
        val inImages = params.first().inImages
        val outFile = params.first().outFile

        var trackChannel: FileChannelWrapper? = null
        try {
            trackChannel = NIOUtils.writableFileChannel(outFile.absolutePath)
            val encoder = AndroidSequenceEncoder(trackChannel, Rational.R(1, 2))
            inImages.forEachIndexed { index, pictureFile ->
                if (!isCancelled) {
                    val image = BitmapFactory.decodeFile(pictureFile.absolutePath)
                    image?.let {
                        setDimensions(image)
                        // A frame whose size differs from the film size is scaled to it, so an
                        // image with another aspect ratio is stretched. The source bitmap is
                        // recycled once it has been scaled or encoded.
                        if (image.width != filmWidth || image.height != filmHeight) {
                            val scaledImage = Bitmap.createScaledBitmap(image, filmWidth, filmHeight, true)
                            image.recycle()
                            encoder.encodeImage(scaledImage)
                            scaledImage.recycle()
                        } else {
                            encoder.encodeImage(image)
                            image.recycle()
                        }
                    }
                    // For example, the third of four files reports (3 / 4) * 100 = 75.
                    publishProgress((((index + 1).toFloat() / inImages.size) * 100).toInt())
                }
            }
            encoder.finish()
            return Result(if (isCancelled) null else outFile, null)
        } catch (exception: Exception) {
            Timber.e(exception)

            return Result(filmFile = null, error = exception)
        } finally {
            NIOUtils.closeQuietly(trackChannel)
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)

        values[0]?.let { percentComplete ->
            delegate?.progress(percentComplete)
        }
    }

    override fun onPostExecute(result: Result?) {
        super.onPostExecute(result)

        delegate?.deliverResult(result)
    }

    override fun onCancelled(result: Result?) {
        super.onCancelled(result)
        delegate = null
    }

    // F I L M   D I M E N S I O N S

    private fun setDimensions(image: Bitmap) {
        // Only the first decoded image sets the height. For example, a 1000x1334 image gives a
        // ratio of 1.334, and 1080 * 1.334 = 1440.72, which rounds to 1441 and is made even as
        // 1440.
        if (filmHeight == -1) {
            val ratio = image.height.toFloat() / image.width
            val filmHeightUnForced = (filmWidth * ratio).roundToInt()
            filmHeight = normalizeSize(filmHeightUnForced)
        }
    }

    // Rounds an odd size down to the nearest even value
    private fun normalizeSize(size: Int): Int {
        return if (size % 2 == 0) {
            size
        } else {
            size - 1
        }
    }

}
