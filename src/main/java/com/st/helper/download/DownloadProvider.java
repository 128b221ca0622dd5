/*
 * A FileProvider subclass whose authority is built from the host package name, so each app that
 * embeds it gets its own authority for download URIs.
 */
package com.st.helper.download;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Shares downloaded files (xml/file_path) with the installer; getUriForFile is FileProvider's.
 */
public class DownloadProvider extends FileProvider {

    /** The provider's authority, as the manifest declares it. */
    public static String getAuthor(Context context) {
        return context.getPackageName() + ".download.provider";
    }
}
