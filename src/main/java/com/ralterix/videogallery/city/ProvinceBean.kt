package com.ralterix.videogallery.city

/**
 * A district of assets/district.json: its name and the districts under it (a province's cities).
 */
data class ProvinceBean(val name: String? = null, val districts: List<ProvinceBean>? = null)
