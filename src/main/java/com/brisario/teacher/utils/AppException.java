/*
 * Serves two roles. As an exception, the static factories wrap a cause or an HTTP status with a
 * byte type code from 1 to 7. Because Debug is true, each of these constructions also appends the
 * stack trace to an error log file on external storage. As a crash handler, getAppExceptionHandler
 * builds an instance that remembers the previous default handler. When it receives an uncaught
 * exception it prints the trace, finishes all activities and kills the process.
 */
package com.brisario.teacher.utils;

import android.os.Environment;

import com.brisario.teacher.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Date;

public class AppException extends Exception implements Thread.UncaughtExceptionHandler {
    /**
     * Being a compile-time true constant, this makes every factory-built exception write to the
     * log file.
     */
    private static final boolean Debug = true;
    public static final byte TYPE_HTTP_CODE = 3;
    public static final byte TYPE_HTTP_ERROR = 4;
    public static final byte TYPE_IO = 6;
    public static final byte TYPE_NETWORK = 1;
    public static final byte TYPE_RUN = 7;
    public static final byte TYPE_SOCKET = 2;
    public static final byte TYPE_XML = 5;
    private static final long serialVersionUID = -3261790237682117251L;
    private int code;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private byte type;

    /**
     * Only this factory sets a non-zero code; every other one stores 0 with the cause.
     */
    public static AppException http(int errorCode) {
        return new AppException((byte) 3, errorCode, (Exception) null);
    }

    public static AppException http(Exception excp) {
        return new AppException((byte) 4, 0, excp);
    }

    public static AppException socket(Exception excp) {
        return new AppException((byte) 2, 0, excp);
    }

    /**
     * UnknownHostException and ConnectException are both IOException subclasses, so they must be
     * tested first to be typed as network (1) rather than IO (6); anything that is not an
     * IOException is typed as run (7).
     */
    public static AppException io(Exception excp) {
        if (excp instanceof UnknownHostException) {
            return new AppException((byte) 1, 0, excp);
        }
        if (excp instanceof ConnectException) {
            return new AppException((byte) 1, 0, excp);
        }
        if (excp instanceof IOException) {
            return new AppException((byte) 6, 0, excp);
        }
        return run(excp);
    }

    public static AppException run(Exception excp) {
        return new AppException((byte) 7, 0, excp);
    }

    public static AppException xml(Exception excp) {
        return new AppException((byte) 5, 0, excp);
    }

    private AppException(byte type, int code, Exception excp) {
        super(excp);
        this.type = type;
        this.code = code;
        if (Debug) {
            saveErrorLog(excp);
        }
    }

    public int getCode() {
        return this.code;
    }

    public int getType() {
        return this.type;
    }

    public void saveErrorLog(Exception excp) {
        FileWriter fw = null;
        PrintWriter pw = null;
        try {
            String savePath = "";
            // "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted external
            // storage savePath stays empty and nothing is written.
            if (Environment.getExternalStorageState().equals("mounted")) {
                savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "";
                File savedir = new File(savePath);
                if (!savedir.exists()) {
                    savedir.mkdirs();
                }
                savePath = savePath + "errorlog.txt";
            }
            if (savePath != "") {
                File file = new File(savePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The second argument opens the file in append mode, so each logged exception is
                // added after earlier ones under a dated separator line.
                fw = new FileWriter(file, true);
                pw = new PrintWriter(fw);
                pw.println("--------------------" + new Date().toString() + "---------------------");
                excp.printStackTrace(pw);
                pw.close();
                fw.close();
                pw.close();
                try {
                    fw.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Exception e) {
            // Any failure while logging is printed and swallowed, so building the exception itself
            // never fails because of the log.
            e.printStackTrace();
            if (pw != null) {
                pw.close();
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable th) {
            if (pw != null) {
                pw.close();
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ignored) {
                }
            }
            // Errors that are not Exceptions are rethrown after the writers are closed.
            throw th;
        }
    }

    public static AppException getAppExceptionHandler() {
        return new AppException();
    }

    /**
     * This instance keeps type and code at 0, does not write to the log, and holds whichever
     * handler was the default when it was built.
     */
    private AppException() {
        this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns true for every non-null throwable, so the previous handler is
        // called only when ex is null.
        if (!handleException(ex) && this.mDefaultHandler != null) {
            this.mDefaultHandler.uncaughtException(thread, ex);
        }
        // All activities are finished before the process is killed, so the app does not stay half
        // alive after a crash.
        AppManager.getAppManager().finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        AppManager.getAppManager().AppExit(AppContext.appContext);
        System.exit(0);
    }

    /**
     * Prints the message and every stack frame to standard output, one frame per line.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        System.out.println(ex.getMessage());
        StringBuffer temp = new StringBuffer();
        for (StackTraceElement element : ex.getStackTrace()) {
            temp.append(element.toString() + "\n");
        }
        System.out.println(temp);
        return true;
    }
}
