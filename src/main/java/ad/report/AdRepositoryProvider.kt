package ad.report

import adreport.AdRepository

/** The one ad repository the reports and the local-ad loaders share. */
object AdRepositoryProvider {
    private val repository by lazy { AdRepository() }

    fun get(): AdRepository = repository
}
