/*
 * Holds the app-wide StartoverConfigInterface in a static field. init prepares AppInitHelper and
 * MMKV with the Application and then stores the config. getConfig must not run before init, or it
 * fails.
 */
package com.jallenia.startover_lib;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import unnamed.AppInitHelper;
import unnamed.NullCheckHelper;

public final class StartoverConfig {
    private static StartoverConfigInterface config;

    public final StartoverConfigInterface getConfig() {
        StartoverConfigInterface startoverConfigInterface = config;
        if (startoverConfigInterface == null) {
            NullCheckHelper.throwUninitializedProperty("config");
            // Runs only if the helper returns; throwing null raises a NullPointerException, so
            // getConfig never returns null.
            throw null;
        }
        return startoverConfigInterface;
    }

    public final void init(Application app, StartoverConfigInterface config) {
        NullCheckHelper.checkNotNullParameter(app, "app");
        NullCheckHelper.checkNotNullParameter(config, "config");
        //初始化appinit
        AppInitHelper.init(app);
        //初始化mmkv
        MMKV.initialize(app);
        // The config is stored last, so if either setup call throws, getConfig keeps failing.
        StartoverConfig.config = config;

    }

    public static final StartoverConfig INSTANCE=new StartoverConfig();
    private StartoverConfig(){}

}
