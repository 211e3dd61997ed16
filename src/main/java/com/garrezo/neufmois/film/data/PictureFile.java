/*
 * A mutable holder around one File, used as the item type of the film gallery adapter.
 */
package com.garrezo.neufmois.film.data;

import java.io.File;

public class PictureFile {

    private File mFile;

    public PictureFile(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

}
