/*
 * Koin definition function that builds the app's coil ImageLoader from the scope's Context, wiring
 * in the OkHttpClient resolved from that same scope so image requests share it.
 */
package app.di

import android.content.Context
import coil.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

object HttpClientDefinition: Function2<Scope, ParametersHolder, ImageLoader> {
    override fun invoke(scope: Scope, context: ParametersHolder): ImageLoader {
        // The ParametersHolder is ignored; both dependencies come from the scope.
        val httpClient: OkHttpClient = scope.get(OkHttpClient::class)

        // The image loader reuses the client already resolved from the scope.
        return ImageLoader.Builder(scope.get<Context>(Context::class))
            .okHttpClient(httpClient)
            .build()
    }
}
