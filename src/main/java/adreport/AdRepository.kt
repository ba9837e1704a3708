package adreport

import app.ad.api.AdApi
import app.di2.ServiceFactory
import com.ralterix.videogallery.utils.adHostKoin

/** The ad server's API (app/ad/api/AdApi.kt, at the adHost setting), built by ServiceFactory, and again when the setting changes. */
class AdRepository {
    private var built: Pair<String, AdApi>? = null
    val api: AdApi
        get() = adHostKoin.let { host ->
            built?.takeIf { it.first == host }?.second ?: (ServiceFactory.apiService() as AdApi).also { built = host to it }
        }

    companion object {
        @JvmStatic
        fun getAdApi(repository: AdRepository): AdApi = repository.api
    }
}
