package app.storage;

import com.brisario.teacher.AppContext;
import com.brisario.teacher.utils.MD5Util;

import java.io.File;

/**
 * Where downloaded handouts (PDFs) and course archives (zips) are kept: one folder, "download" in
 * the app's external files folder (the internal files folder when there is no external storage).
 * A url's file is named by the MD5 of the url, without extension; PDF callers append ".pdf", so
 * getDownloadPath(url) + ".pdf" equals getDownloadDir(url) + "/" + MD5(url) + ".pdf".
 */
public class CacheDirs {

    private static final String DOWNLOAD_DIR = "download";

    private CacheDirs() {
    }

    /**
     * The folder for url's download, created if missing. All urls share one folder.
     */
    public static String getDownloadDir(String url) {
        File base = AppContext.appContext.getExternalFilesDir(null);
        if (base == null) {
            base = AppContext.appContext.getFilesDir();
        }
        File dir = new File(base, DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Full path of url's downloaded file (no extension).
     */
    public static String getDownloadPath(String url) {
        return getDownloadDir(url) + File.separator + fileName(url);
    }

    /**
     * Name of url's downloaded file: the MD5 of the url.
     */
    public static String fileName(String url) {
        return MD5Util.getMD5String(url);
    }
}
