/*
 * Handles DownloadManager broadcasts. When a download completes, the receiver looks up the
 * finished download's local file, opens the package installer if the file is an APK, and otherwise
 * asks the media scanner to index it. When the download notification is clicked, it removes the
 * clicked downloads and shows a cancellation toast. The file lookup runs before the action is
 * checked, so it runs for both actions.
 */
package com.st.helper.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // If the extra is missing, the id defaults to 0, and the query then looks for download 0.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
        File file = getFileByDownloadId(mDownloadManager, downloadId);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // When the local URI is null, the lookup returns File(""), which does not exist, so
            // nothing happens.
            if (file != null && file.exists()) {
                boolean isInstall = install(context, file);
                // 非安装包则添加到媒体库
                if (!isInstall) {
                    scanFile(context, file);
                }
            }
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            // Removing the downloads cancels each listed download and deletes any file it has
            // written.
            mDownloadManager.remove(ids);
            Toast.makeText(context, "已经取消下载", Toast.LENGTH_SHORT).show();
        }
    }

    private File getFileByDownloadId(DownloadManager mDownloadManager, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        // The filter uses a single id, so only the first row matters. The cursor is closed on both
        // paths.
        if (cursor.moveToFirst()) {
            // 下载文件返回结果到本地的存储路径，有可能为空，即该项未下载或下载失败
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            cursor.close();
            String realPath = "";
            if (localUri != null) {
                realPath = Uri.parse(localUri).getPath();
            }
            return new File(realPath);
        }
        cursor.close();
        return null;
    }

    private boolean install(Context context, File file) {
        // The extension comes from the path, so "a.apk" gives "apk", which maps to the
        // package-archive MIME type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (TextUtils.equals(mimeString, "application/vnd.android.package-archive")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A receiver's context is not an activity, so NEW_TASK is needed to start one. The
            // read grant lets the installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = DownloadProvider.getUriForFile(context, DownloadProvider.getAuthor(context), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    private static void scanFile(Context context, File file) {
        // The application context is used so the scan does not hold on to the receiver's context.
        // The MIME type and completion callback are both null.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
