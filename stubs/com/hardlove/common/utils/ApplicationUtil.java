package com.hardlove.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/*
 * Replacement for the hardlove common library (com.hardlove.common, not served): the members the app calls,
 * written from the app's calls, not from the library.
 */
public class ApplicationUtil {

    /** Opens a QQ chat with the number; without QQ installed, a toast says so. */
    public static void openQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
