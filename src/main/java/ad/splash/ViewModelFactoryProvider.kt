/*
 * Supplies the activity's default ViewModel factory as a no-argument function and reads it from
 * the page on every call.
 */
package ad.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val page: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override operator fun invoke(): ViewModelProvider.Factory {
        return page.defaultViewModelProviderFactory
    }
}
