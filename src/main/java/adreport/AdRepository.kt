package adreport

import app.ad.api.AdApi
import com.ralterix.videogallery.utils.adHostKoin
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The ad server's API (app/ad/api/AdApi.kt, at the adHost setting), built on first use. */
class AdRepository {
    val api: AdApi by lazy {
        Retrofit.Builder().baseUrl(adHostKoin).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AdApi::class.java)
    }

    companion object {
        @JvmStatic
        fun getAdApi(repository: AdRepository): AdApi = repository.api
    }
}
