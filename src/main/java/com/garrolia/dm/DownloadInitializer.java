/*
 * Creates the downloads folder at StoragePaths index 0, with any missing parents; an existing
 * folder is left as is.
 */
package com.garrolia.dm;

import android.content.Context;

import com.garrolia.market.config.StoragePaths;

import java.io.File;

/**
 * prepares the downloads folder.
 */
public final class DownloadInitializer {

    public static void init(Context context) {
        new File(StoragePaths.getPath(0)).mkdirs();
    }
}
