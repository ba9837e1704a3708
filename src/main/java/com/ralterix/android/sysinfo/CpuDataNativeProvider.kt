package com.ralterix.android.sysinfo

/**
 * External methods resolve only after System.loadLibrary has loaded their library. App loads
 * "cpuinfo-libs" and then calls initLibrary before anything else here.
 */
object CpuDataNativeProvider {

    /**
     * 初始化
     */
    external fun initLibrary()
    /**
     * L1D Cache信息
     */
    external fun getL1dCaches(): IntArray

    /**
     * L1I Cache信息
     */
    external fun getL1iCaches(): IntArray

    /**
     * L2 Cache信息
     */
    external fun getL2Caches(): IntArray

    /**
     * L3 Cache信息
     */
    external fun getL3Caches(): IntArray

    /**
     * L4 Cache信息
     */
    external fun getL4Caches(): IntArray

    /**
     * 是否支持ARM Neon
     */
    external fun hasArmNeon(): Boolean

    /**
     * 获取CPU型号名称
     */
    external fun getCpuName(): String?
}
