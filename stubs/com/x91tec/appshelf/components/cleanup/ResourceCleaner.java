// Stand-in for the appshelf framework library: deletes the app's cached files.
package com.x91tec.appshelf.components.cleanup;

import android.content.Context;

import java.io.File;

public final class ResourceCleaner {

    /** Deletes the cache folder's content, down to the given depth (negative: all of it). */
    public static void release(Context context, int depth) {
        delete(context.getCacheDir(), depth);
    }

    private static void delete(File folder, int depth) {
        File[] files = depth == 0 ? null : folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i], depth - 1);
            files[i].delete();
        }
    }
}
