package com.Apps.util;

import android.os.Environment;

import java.io.File;

/**
 * Stores user pictures in the dcim folder of the external storage.
 */
public final class DcimStorageLocation extends StorageLocation
{
    @Override
    public File resolve(String name) 
    {
        // Builds the path by string concatenation under the "dcim" folder.
        return new File(
            Environment.getExternalStorageDirectory()+"/dcim/" +name);
    }
}
