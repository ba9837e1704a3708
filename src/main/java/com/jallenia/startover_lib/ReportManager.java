/*
 * Defines named string keys for reporting events during startup and ad setup, grouped by stage:
 * compliance range, privacy consent, block status, init errors, ad and UM init, OAID retrieval and
 * its results, and ad-config and block-id fetching. Every key's value equals its constant name
 * except GET_AD_CONFIG_OAID_EXSIT. Callers reach the keys and eventReport through the single
 * INSTANCE. As written, eventReport only checks that both of its arguments are non-null.
 */
package com.jallenia.startover_lib;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ReportManager {
    private static final String TAG = "AdInitTag";

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ReportManager INSTANCE = new ReportManager();

    private ReportManager() {
    }

    /**
     * Throws on a null context or event and then returns; this body neither sends nor stores the
     * event.
     */
    public final void eventReport(Context context, String event) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * 合规判断
     */
    public static final String COMPLIANCE_IN_RANGE = "COMPLIANCE_IN_RANGE";
    /**
     * COMPLIANCE_IN_RANGE and COMPLIANCE_OUT_RANGE form a pair, and a caller reports one of the
     * two.
     */
    public static final String COMPLIANCE_OUT_RANGE = "COMPLIANCE_OUT_RANGE";

    /**
     * 是否同意隐私政策
     */
    public static final String IS_AGREE_TRUE = "IS_AGREE_TRUE";
    public static final String IS_AGREE_FALSE = "IS_AGREE_FALSE";

    /**
     * 是否拉黑
     */
    public static final String IS_BLACK_0 = "IS_BLACK_0";

    /**
     * IS_BLACK_0 is the one named status value; IS_BLACK_OTHER stands for any other value.
     */
    public static final String IS_BLACK_OTHER = "IS_BLACK_OTHER";

    /**
     * 调用init统计
     */
    public static final String INIT_ERROR_BEGIN = "INIT_ERROR_BEGIN";

    /**
     * These follow INIT_ERROR_BEGIN and name the reason init stopped: an unsupported device, an
     * unsupported manufacturer, or a config file that failed to load.
     */
    public static final String INIT_ERROR_DEVICE_NOSUPPORT = "INIT_ERROR_DEVICE_NOSUPPORT";
    public static final String INIT_ERROR_MANUFACTURER_NOSUPPORT = "INIT_ERROR_MANUFACTURER_NOSUPPORT";
    public static final String INIT_ERROR_LOAD_CONFIGFILE = "INIT_ERROR_LOAD_CONFIGFILE";

    public static final String INIT_HELPER_CALL_ERROR = "INIT_HELPER_CALL_ERROR";

    /**
     * 广告初始化统计
     */
    public static final String PRE_INIT_AD = "PRE_INIT_AD";
    public static final String AD_ALREADY_INIT_BACK = "AD_ALREADY_INIT_BACK";
    public static final String AD_INIT_BACK = "AD_INIT_BACK";

    public static final String INIT_AD_COMPLETE = "INIT_AD_COMPLETE";
    public static final String UM_INIT = "UM_INIT";
    public static final String UM_INIT_BACK = "UM_INIT_BACK";
    public static final String UM_ALREWAD_INIT = "UM_ALREWAD_INIT";

    /**
     * INIT_AD_ERROR marks a failed ad init, as opposed to the completion key above.
     */
    public static final String INIT_AD_ERROR = "INIT_AD_ERROR";
    /**
     * OAID统计
     */
    public static final String PRE_INIT_OAID = "PRE_INIT_OAID";

    public static final String OAID_ACCESS = "OAID_ACCESS";
    public static final String OAID_ERROR = "OAID_ERROR";
    public static final String OAID_REPORT = "OAID_REPORT";

    //OAID获取结果统计
    public static final String FIRST_INTERFACE_OAID = "FIRST_INTERFACE_OAID";
    public static final String FIRST_INTERFACE_NON_OAID = "FIRST_INTERFACE_NON_OAID";
    public static final String TYR_AGAIN_GET_OAID = "TYR_AGAIN_GET_OAID";
    /**
     * TIMEOUT and RETURN_EMPTY are generic names, so they should only be used for the OAID result
     * events they sit with here.
     */
    public static final String TIMEOUT = "TIMEOUT";
    public static final String RETURN_EMPTY = "RETURN_EMPTY";

    public static final String OAID_P1_NULL = "OAID_P1_NULL";
    /**
     * P1 keys split on whether the value named P1 was null, with a separate key for an OAID that
     * is null or empty.
     */
    public static final String OAID_P1_NOT_NULL = "OAID_P1_NOT_NULL";
    //oaid为空或者空字符串
    public static final String OAID_P1_OAID_NULL_OR_EMPTY = "OAID_P1_OAID_NULL_OR_EMPTY";


    //应用统计
    public static final String GET_AD_CONFIG_SUCCESS = "GET_AD_CONFIG_SUCCESS";
    public static final String GET_AD_CONFIG_ERROR = "GET_AD_CONFIG_ERROR";
    /**
     * The constant name is spelled EXSIT but its value is GET_AD_CONFIG_OAID_EXIST, so anything
     * that matches on the string must use the value.
     */
    public static final String GET_AD_CONFIG_OAID_EXSIT = "GET_AD_CONFIG_OAID_EXIST";
    public static final String GET_AD_CONFIG_OAID_EMPTY = "GET_AD_CONFIG_OAID_EMPTY";

    public static final String START_GET_BLACKID = "START_GET_BLACKID";
    public static final String GET_BLACKID_SUCCESS = "GET_BLACKID_SUCCESS";
    public static final String GET_BLACKID_ERROR = "GET_BLACKID_ERROR";

    public static final String EXIST_OAID = "EXIST_OAID";
    public static final String NON_EXIST_OAID = "NON_EXIST_OAID";
}
