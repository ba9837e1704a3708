package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdConfigCache

/** The ad switch of ad/getAdSwitchV6, kept in AdConfigCache. */
data class AdConfigBean(
    val isCompliant: Boolean = false,
    val compliantAdInit: Boolean = true,
    val businessId: String? = null,
    val blackType: String? = null,
) {
    fun save() {
        AdConfigCache.isCompliant = isCompliant
        AdConfigCache.compliantAdInit = compliantAdInit
        AdConfigCache.businessId = businessId.orEmpty()
        AdConfigCache.blackType = blackType.orEmpty()
    }

    companion object {
        /** Used when the switch cannot be fetched. */
        val Default = AdConfigBean()
    }
}
