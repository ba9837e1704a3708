package com.ralterix.android.sysinfo

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// In the Robolectric class loader, where App.onCreate loads the same library (a JVM binds it to one loader)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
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
