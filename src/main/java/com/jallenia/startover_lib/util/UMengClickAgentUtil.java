/*
 * Wraps Umeng analytics. initUMengSdk configures the SDK from StartoverConfig's app key and
 * channel, and onEvent reports named events labelled with that channel. generateCustomLog sends
 * caught exceptions to the crash service.
 */
package com.jallenia.startover_lib.util;

import android.app.Application;

import com.jallenia.ad.util.Utils;
import com.jallenia.startover_lib.StartoverConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

public final class UMengClickAgentUtil {
    public static final UMengClickAgentUtil INSTANCE = new UMengClickAgentUtil();
    private UMengClickAgentUtil() {}

    /***
     * 上报捕获到的异常
     * @param exception Exception抛出的异常
     * @param action 未使用
     */
    public final void generateCustomLog(Exception exception, String action) {
        // Every report carries the same fixed text, whatever the exception.
        UMCrash.generateCustomLog(exception, "oaid catch exception");
    }



    /**
     * 初始化友盟SDK
     */
    public final void initUMengSdk(Application app) {

        LogUtil.INSTANCE.e("xcy-thirdSdk-umeng");
        StartoverConfig startoverConfig = StartoverConfig.INSTANCE;
        UMConfigure.init(
                app, //上下文
                startoverConfig.getConfig().getUmengAppKey(),
                startoverConfig.getConfig().getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, "");

        // AUTO lets the SDK record page views by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     *
     * @param action 事件名称
     */
    public final void onEvent(String action){
        // The event name is logged at error priority before it is sent, and the channel goes as
        // the event label.
        LogUtil.INSTANCE.e("xcy-umeng-" + action);
        MobclickAgent.onEvent(Utils.Companion.getApp(), action, StartoverConfig.INSTANCE.getConfig().getChannel());
    }

}
