package com.ralterix.android.sysinfo

import org.junit.Assert.assertTrue
import org.junit.Test

class CpuDataNativeProviderTest {

    @Test
    fun readsCpuNameAndCacheSizesFromTheNativeLibrary() {
        // as App.onCreate does before the reports read it
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        assertTrue(CpuDataNativeProvider.getCpuName().orEmpty().isNotBlank())
        val caches = with(CpuDataNativeProvider) { getL1dCaches() + getL1iCaches() + getL2Caches() + getL3Caches() }
        assertTrue(caches.isNotEmpty() && caches.all { it > 0 })
    }
}
