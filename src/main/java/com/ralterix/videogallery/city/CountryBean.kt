package com.ralterix.videogallery.city

/**
 * Root of assets/district.json: the provinces under "districts".
 */
data class CountryBean(val name: String? = null, val districts: List<ProvinceBean>? = null)
