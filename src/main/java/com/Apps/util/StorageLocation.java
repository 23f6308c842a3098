/*
 * Maps an album name to a directory; CameraHelper.getAlbumDir calls resolve through its
 * storageLocation field.
 */
package com.Apps.util;

import java.io.File;

abstract class StorageLocation
{
    public abstract File resolve(String name);
}
