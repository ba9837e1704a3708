/*
 * Holds one process-wide RedPacketLayoutInterface in a static field reached through INSTANCE. init
 * stores it and getConfig returns it, so init must run before any getConfig call.
 */
package com.jallenia.startover_lib.redpacket.listener;

import unnamed.NullCheckHelper;

/**
 * 红包布局配置
 *
 */
public final class RedPacketLayoutConfig {

    public static final RedPacketLayoutConfig INSTANCE = new RedPacketLayoutConfig();
    private static RedPacketLayoutInterface config;

    private RedPacketLayoutConfig(){}

    public final void init(RedPacketLayoutInterface config) {
        this.config = config;
    }

    /**
     * Fails through NullCheckHelper when init has not run yet, instead of returning null.
     */
    public final RedPacketLayoutInterface getConfig() {
        if (config == null) {
            NullCheckHelper.throwUninitializedPropertyAccessException("config");
        }
        return this.config;

    }

}
