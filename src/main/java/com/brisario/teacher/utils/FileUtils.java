package com.brisario.teacher.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.brisario.teacher.AppContext;

import java.io.File;

/**
 * Intents for opening a downloaded PDF and for calling a phone number.
 */
public class FileUtils {

    /**
     * Authority of the app's FileProvider (modle/MyProvider); the manifest declares the provider
     * under this name.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.brisario.teacher.fileprovider";

    private FileUtils() {
    }

    /**
     * A VIEW intent for the PDF at path. From Android 7 on the file is shared through the
     * FileProvider with read permission, since a file:// Uri may not leave the app there.
     * startActivity throws ActivityNotFoundException when no PDF viewer is installed; callers catch
     * it.
     */
    public static Intent getPdfFileIntent(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(AppContext.appContext, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    /**
     * A CALL intent for the number; callers check the CALL_PHONE permission first.
     */
    public static Intent callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
