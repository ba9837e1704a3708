/*
 * Registers a singleton definition, on the receiver passed to invoke, that yields the App given at
 * construction. moduleId picks the type: 0 registers it as Application and then binds Context too,
 * any other value registers Context only.
 */
package app.di3

import android.app.Application
import android.content.Context
import com.ralterix.videogallery.App
import kotlin.reflect.KClass

class KoinModuleInitializer(
    app: App,
    private val moduleId: Int,
) : (ja.a_2) -> Unit {

    private val context: Context = app

    private fun defineModules(koin: ja.a_2) {
        when (moduleId) {
            0 -> {
                val factory: (na.a_2, ka.a_2) -> Application = { _, _ -> context as Application }
                val qualifier = ma.a_2.e
                val kind = fa.b.Singleton
                val parameters = emptyList<KClass<*>>()
                // The definition takes no parameter classes and ignores both factory arguments, so
                // every resolution returns the same held context.
                val defFactory = fa.a_2(qualifier, Application::class, factory, kind, parameters)
                val mProvider = ha.c_2(defFactory)
                koin.a(mProvider)
                if (koin.a) {
                    koin.b(mProvider)
                }
                // register the Application definition under Context as well
                val definitionBinding = fa.c_2(koin, mProvider)
                val boundClass = Context::class
                val instanceFactory = definitionBinding.b
                val definition = instanceFactory.a
                // Context is appended to f before the mapping is built, and the mapping key
                // combines Context with the definition's c and a values.
                definition.f = definition.f + boundClass
                val boundDefinition = instanceFactory.a
                val mapping = q8.b0.k(boundClass, boundDefinition.c, boundDefinition.a)
                definitionBinding.a.d.put(mapping, instanceFactory)
            }
            else -> {
                val factory: (na.a_2, ka.a_2) -> Context = { _, _ -> context }
                val qualifier = ma.a_2.e
                val kind = fa.b.Singleton
                val parameters = emptyList<KClass<*>>()
                val defFactory = fa.a_2(qualifier, Context::class, factory, kind, parameters)
                val mProvider = ha.c_2(defFactory)
                koin.a(mProvider)
                if (koin.a) {
                    koin.b(mProvider)
                }
            }
        }
    }

    override fun invoke(koin: ja.a_2) {
        defineModules(koin)
    }

}
