package adreport

import app.ad.api.AdApi
import app.di2.ServiceFactory

/** The ad server's API (app/ad/api/AdApi.kt, at the adHost setting), built once by ServiceFactory on first use. */
class AdRepository {
    val api: AdApi by lazy { ServiceFactory.apiService() as AdApi }

    companion object {
        @JvmStatic
        fun getAdApi(repository: AdRepository): AdApi = repository.api
    }
}
