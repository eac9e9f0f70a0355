package com.brisario.teacher;

import android.app.Application;
import android.content.Context;

import com.brisario.teacher.utils.AppException;

/**
 * The application. onCreate publishes the instance and its context through the static members
 * that screens and helpers read (appContext, context and b are the same application context) and
 * installs AppException as the handler of uncaught exceptions.
 */
public class AppContext extends Application {

    public static Context appContext;
    public static Context context;
    public static Context b;

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        b = appContext;
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
    }
}
