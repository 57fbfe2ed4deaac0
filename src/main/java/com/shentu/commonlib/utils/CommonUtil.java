/*
 * Clipboard and gallery helpers that take an Activity for its system services and content
 * resolver. Saving an image copies a file into the shared images collection through MediaStore and
 * reports the outcome as a boolean.
 */
package com.shentu.commonlib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToSystemMedia(Activity activity, String imgPath) {
        File file = new File(imgPath);
        // A directory or a missing path fails here, before anything is inserted.
        if (!file.isFile()) {
            LogUtil.print(TAG, "no image at " + imgPath);
            return false;
        }
        // The MIME type comes from the file name's extension. For example, a.png gives png and
        // then image/png. An unknown extension leaves MIME_TYPE null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        ContentResolver resolver = activity.getContentResolver();
        // Inserting first creates an empty gallery entry. A null uri means the insert was refused,
        // and false is returned with nothing written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
            return true;
        } catch (Exception e) {
            LogUtil.printExceptionInfo(e);
            // On any failure while copying, the empty entry is deleted, so no broken image stays
            // in the gallery.
            resolver.delete(uri, null, null);
            return false;
        }
    }

    public static void setPasteboardText(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 获取剪贴板内容, "" when empty
     */
    public static String getClipboardText(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // No clip, or a clip with no items, gives "". Otherwise only the first item is read.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also yields text for items that hold a URI or an intent rather than plain
        // text.
        return String.valueOf(clip.getItemAt(0).coerceToText(activity));
    }
}
