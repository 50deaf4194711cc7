package com.obmerel.app.util;

import com.obmerel.app.App;

import java.io.File;

/**
 * File locations. Read only after App.onCreate, since they lie in the app's own storage.
 */
public class KeyPath {

    /**
     * Folder of camera shots. No storage permission is needed for it; the camera app reaches it
     * through the FileProvider's "photo" path (res/xml/file_paths.xml).
     */
    public static final String KEY_PATH_TAKE_PHOTO_IMG = App.getCtx().getFilesDir().getPath() + File.separator + "photo";
}
