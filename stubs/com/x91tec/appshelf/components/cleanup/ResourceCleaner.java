// Stand-in for the appshelf framework library: deletes the app's cached files.
package com.x91tec.appshelf.components.cleanup;

import android.content.Context;

import java.io.File;

public final class ResourceCleaner {

    /** Deletes the cache folder's content down to the given depth; a negative depth has no bound. */
    public static void release(Context context, int depth) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file, depth);
            }
        }
    }

    private static void delete(File file, int depth) {
        File[] children = file.listFiles();
        if (children != null && depth != 0) {
            for (File child : children) {
                delete(child, depth - 1);
            }
        }
        file.delete();
    }
}
