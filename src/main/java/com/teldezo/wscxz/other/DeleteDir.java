package com.teldezo.wscxz.other;

import java.io.File;

/**
 * Deletes a folder with everything in it.
 */
public final class DeleteDir {

    /**
     * Deletes the folder at path and all it holds; a missing folder is left as it is.
     */
    public void deleteDirectory(String path) {
        deleteTree(new File(path));
    }

    private static void deleteTree(File file) {
        // listFiles gives null for a plain file or a missing path, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        // Children go first because delete() fails on a folder that is not empty. A failed delete
        // is ignored.
        file.delete();
    }
}
