/*
 * Builds app folder paths by index: 0 resolves under the files directory, for example
 * <files>/downloads, and 1 under the cache directory. getMaxSize gives 1 GiB for 0 and 20 MiB
 * (20,971,520 bytes) for 1. Any other index throws ArrayIndexOutOfBoundsException.
 */
package com.garrolia.market.config;

import com.x91tec.appshelf.components.AppRegistry;

import java.io.File;

/**
 * app folders: index 0 the downloads, index 1 the HTTP cache.
 */
public final class StoragePaths {

    private static final String[] FOLDERS = {"downloads", "http"};

    private static final long[] MAX_SIZES = {1024L * 1024 * 1024, 20L * 1024 * 1024};

    public static String getPath(int index) {
        File base = index == 1 ? AppRegistry.getApplication().getCacheDir()
                : AppRegistry.getApplication().getFilesDir();
        return new File(base, FOLDERS[index]).getPath();
    }

    public static long getMaxSize(int index) {
        return MAX_SIZES[index];
    }
}
