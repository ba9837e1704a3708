package com.ralterix.android.ad.repository.model

/** The blacklist answer of ad/oaidOrSerialIdBlackV6: "1" means the device gets local ads only. */
data class BlackBean(val isBlack: String? = null)
