/*
 * Keeps camera frames as full-size JPEGs plus scaled thumbnails in a private app directory, and
 * publishes the current lists through three BehaviorRelays. Saving writes the image, starts a
 * background copy into the public Pictures folder, scales a thumbnail, and appends both to the
 * relays' cached lists. Readers call getImagesThumbMonFilm or getLatestThumb, which read from disk
 * when needed. deletePictures removes each file together with its paired image or thumbnail on the
 * io scheduler, then reloads all three relays from disk. Saved names are millisecond timestamps,
 * so sorting by name gives capture order.
 */
package com.garrezo.neufmois.film.data

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.garrezo.neufmois.R
import com.jakewharton.rxrelay.BehaviorRelay
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

class FilmRepository(private val applicationContext: Context) {

    /**
     * Created on first access, and mkdirs runs then only if the directory is missing, so later
     * Files built under it can assume it exists.
     */
    private val monFilmDirectory: File by lazy {
        File(applicationContext.filesDir, "monfilm").apply { if (!exists()) mkdirs() }
    }

    val monFilmFile: File by lazy {
        File(monFilmDirectory, "monfilm.mp4")
    }

    /**
     * 120 density-independent pixels converted to physical pixels and truncated, e.g. 120 * 2.0 =
     * 240 on a density-2 screen.
     */
    private val thumbWidth: Int by lazy {
        (120 * applicationContext.resources.displayMetrics.density).toInt()
    }

    /**
     * Each relay replays its last value to new subscribers; its value is null until a load or save
     * emits.
     */
    private val pictureFilesMonFilm: BehaviorRelay<List<PictureFile>> = BehaviorRelay.create()
    private val thumbFilesMonFilm: BehaviorRelay<List<PictureFile>> = BehaviorRelay.create()
    private val latestThumb: BehaviorRelay<PictureFile> = BehaviorRelay.create()

    /**
     * Migration: copies images from the old cache directory to filesDir,
     * skipping those already present.
     */
    fun migrateFromCache() {
        val oldDir = File(applicationContext.cacheDir, "monfilm")
        if (!oldDir.exists()) return // nothing to migrate
        // Non-image files are skipped, and existing destinations are left untouched, so running
        // the migration again copies nothing twice.
        oldDir.listFiles().orEmpty().filter {
            it.extension in acceptableImageExtensions
        }.forEach { srcFile ->
            val destFile = File(monFilmDirectory, srcFile.name)
            if (!destFile.exists()) {
                FileInputStream(srcFile).use { input ->
                    FileOutputStream(destFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
    }

    //region Data

    private fun createFileForImageName(imageName: String): File {
        return File(monFilmDirectory, "$imageName.jpg")
    }


    private fun findFilesInDirectory(directory: File, filter: (File) -> Boolean): List<File> {
        // orEmpty turns a null from listFiles, such as for an unreadable directory, into an empty
        // list.
        return directory.listFiles().orEmpty()
                .filter(filter)
                .sortedBy { it.name }
    }

    private fun findThumbs(): List<File> {
        // Thumbnails are told apart from full images only by the thumbSuffix substring in the
        // name.
        return findFilesInDirectory(monFilmDirectory) {
            it.extension in acceptableImageExtensions &&
                    it.name.contains(thumbSuffix)
        }
    }

    fun findImages(): List<File> {
        return findFilesInDirectory(monFilmDirectory) {
            it.extension in acceptableImageExtensions &&
                    !it.name.contains(thumbSuffix)
        }
    }

    fun saveBitmapAndThumbMonFilm(bitmap: Bitmap) {
        // Base name like "1700000000000", giving "<ms>.jpg" and "<ms>_thumb.jpg"; deletePictures
        // relies on this pairing.
        val file = System.currentTimeMillis().toString()
        val thumbFileName = file + thumbSuffix

        /* save images */
        val fileMonFilm = saveBitmapMonFilm(bitmap, file)
        saveBitmapMonFilmInGallery(bitmap, file)

        // Copies the cached list before adding so the earlier emission is not mutated; the ?.
        // calls skip the add when nothing was loaded yet.
        val newImages = pictureFilesMonFilm.value?.toMutableList()
        newImages?.add(fileMonFilm)
        pictureFilesMonFilm.call(newImages)


        // Keeps the aspect ratio: a 1920x1080 bitmap with thumbWidth 240 gives 1080 * 240 / 1920 =
        // 135; multiplying before dividing limits integer truncation.
        val finalHeight = bitmap.height * thumbWidth / bitmap.width

        val and = Bitmap.createScaledBitmap(bitmap, thumbWidth, finalHeight, true)

        val thumbFileMonFilm = saveBitmapMonFilm(and, thumbFileName)

        val newThumbs = thumbFilesMonFilm.value?.toMutableList()
        newThumbs?.add(thumbFileMonFilm)
        thumbFilesMonFilm.call(newThumbs)

        // Pushes the newest thumbnail to getLatestThumb subscribers without rescanning the
        // directory.
        latestThumb.call(thumbFileMonFilm)
    }

    fun saveBitmapMonFilm(bitmap: Bitmap, fileName: String): PictureFile {
        // Always appends ".jpg" and writes at JPEG quality 100; FileOutputStream replaces any
        // existing file of that name.
        val file = createFileForImageName(fileName)
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return PictureFile(file)
    }

    private fun saveBitmapMonFilmInGallery(bitmap: Bitmap, fileName: String) {
        // Runs on the io scheduler and only logs failures, so the private copy is kept whether or
        // not the gallery copy succeeds.
        Completable.fromCallable {
            //public photos directory
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            //sub directory
            val monFilmSubDir = File(path, applicationContext.getString(R.string.app_name))
            monFilmSubDir.mkdirs()

            val f = File(monFilmSubDir, fileName + ".jpg")
            FileOutputStream(f, false).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, {
                    Timber.e(it)
                })
    }

    fun getLatestThumb(): Observable<PictureFile> {
        // Rescans the directory on every call, unlike getImagesThumbMonFilm, which loads only
        // once.
        loadLatestThumb()

        return latestThumb
    }

    fun getImagesThumbMonFilm(): Observable<List<PictureFile>> {
        // Reads from disk only before the first emission; afterwards saves and deletes keep the
        // relay current.
        if (thumbFilesMonFilm.value == null) {
            loadThumbs()
        }
        return thumbFilesMonFilm
    }

    //endregion

    //region Load

    private fun loadThumbs() {
        val thumbs = findThumbs()
        val newList = thumbs.map { PictureFile(it) }
        thumbFilesMonFilm.call(newList)
    }

    private fun loadLatestThumb() {
        // thumbs are sorted by their timestamp name, so the newest one is last
        val lastOrNull = findThumbs().lastOrNull()
        if (lastOrNull != null) {
            val pictureFile = PictureFile(lastOrNull)
            latestThumb.call(pictureFile)
        } else {
            // Emits null when the directory holds no thumbnails.
            latestThumb.call(null)
        }

    }

    private fun loadImagesMonFilm() {
        val listPictureFile = findImages().map { PictureFile(it) }
        pictureFilesMonFilm.call(listPictureFile)
    }

    //endregion

    //region Helpers

    fun deletePictures(pictureFiles: List<PictureFile>) {
        Completable.fromCallable {
            pictureFiles.map { it.file }
                    .forEach { file ->
                        /* get corresponding thumb or image ! */
                        val path = file.path
                        // Pairs "123_thumb.jpg" with "123.jpg" and the reverse; a ".png" path
                        // contains no ".jpg", so only the file itself is removed.
                        val path_ = if (path.contains(thumbSuffix)) {
                            path.replace(thumbSuffix, "")
                        } else {
                            path.replace(".jpg", "_thumb.jpg")
                        }
                        val file1 = File(path_)

                        /* delete them */
                        if (file.exists()) {
                            file.delete()
                        }
                        if (file1.exists()) {
                            file1.delete()
                        }
                    }
        }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    /* reload everything */
                    loadImagesMonFilm()
                    // Reload happens in both the success and error branches, so the relays match
                    // what is left on disk even after a partial deletion.
                    loadThumbs()
                    loadLatestThumb()
                }, {
                    Timber.e(it)
                    loadImagesMonFilm()
                    loadThumbs()
                    loadLatestThumb()
                })
    }

    //endregion

    companion object {
        const val thumbSuffix = "_thumb"
        @JvmStatic
        val acceptableImageExtensions = arrayOf("jpg", "jpeg", "png")
    }
}
