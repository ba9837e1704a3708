/*
 * Holds one process-wide RedPacketListener in a static field reached through INSTANCE. init stores
 * it, and getListener fails through NullCheckHelper until init has run. test only initializes MMKV
 * with the given context.
 */
package com.jallenia.startover_lib.redpacket.listener;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import unnamed.NullCheckHelper;

/**
 * 红包额外功能的监听
 *
 */
public final class RedPacketListenerConfig {


    public static final RedPacketListenerConfig INSTANCE = new RedPacketListenerConfig();
    private static RedPacketListener listener;

    private RedPacketListenerConfig(){}

    public final void init(RedPacketListener listener) {
        this.listener = listener;
    }

    public final RedPacketListener getListener() {
        if (listener == null) {
            NullCheckHelper.throwUninitializedPropertyAccessException("listener");
        }
        return this.listener;
    }

    /**
     * MMKV.initialize has to run before any MMKV instance is used in the process.
     */
    public final void test(Context context) {
        MMKV.initialize(context);
    }
}
