package com.Apps.util;

import android.os.Environment;

import java.io.File;

/**
 * Stores user pictures in Environment.DIRECTORY_PICTURES.  Used 
 * on API level 8 and higher.
 */
public final class PicturesStorageLocation extends StorageLocation 
{
    @Override
    public File resolve(String name) 
    {
        // Puts the named album inside the shared public Pictures directory. getAlbumDir creates
        // it.
        return new File(
        		Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), name);
    }
}
