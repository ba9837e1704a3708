package app.di

import android.content.Context
import ka.ParametersHolder
import na.Scope
import okhttp3.OkHttpClient
import kotlin.jvm.functions.Function2

object HttpClientDefinition: Function2<Scope, ParametersHolder, w.g> {
    override fun invoke(scope: Scope, context: ParametersHolder): w.g {
        val httpClient: OkHttpClient = scope.b(null, OkHttpClient::class, null)

        val holder = w.d(scope.b(null, Context::class, null))
        // Wraps the client already resolved from the scope, so the holder reuses that instance.
        holder.c = lazyOf(httpClient)

        val clientConfig = w.a_2(
            d7.a_2.R(ArrayList()),
            d7.a_2.R(ArrayList()),
            d7.a_2.R(ArrayList()),
            d7.a_2.R(ArrayList()),
            d7.a_2.R(arrayListOf(x.i_2(), x.l_2())))

        holder.d = clientConfig
        holder.e = j0.d.a(holder.e, 0, 27)
        holder.e = j0.d.a(holder.e, 10, 23)

        val hClient = holder.c
        val config = holder.d
        // holder.c and holder.d were set above, so the fallbacks after ?: are not taken on this
        // path.
        return w.g(holder.a,
            holder.b_3,
            lazy(w.b(holder, 0)),
            lazy(w.b(holder, 1)),
            hClient ?: lazy(w.c_2.c),
            config ?: w.a_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
            holder.e)
    }
}
