/*
 * Wraps one deferred action in a no-argument function whose branch is set by an integer kind fixed
 * at construction. With the activity constructor, invoke resolves TabSwitchInsertAdViewModel from
 * the activity's ViewModelStore through a Koin factory and returns it. With the other constructor,
 * invoke starts a code submission in the stored view model's scope and returns Unit.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.login.SubmitCodeCall
import app.login.SubmitCodeNetworkErrorHandler
import app.login.VerifyResultHandler
import app.net.ApiResult
import app.setting.request.LoginWithCodeTask
import app.setting.request.NetworkUnstableToast
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.ui.activity.TabSwitchInsertAdViewModel
import com.ralterix.videogallery.ui.activity.login.LoginViewModel
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.ui.fragment.my.MyViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import user.login.handleLoginResult
import user.login.handleNetworkError
import user.login.submitCode

class ViewModelFactoryLambda : Function0<Any?> {
    /**
     * Selects the invoke branch; the four fields below are read as qualifier, extras supplier and
     * parameters for kind 0, and as phone number, callback and code for every other kind.
     */
    private val kind: Int
    private val owner: Any
    private val key: Any?
    private val block: Function0<*>?
    private val value: Any?

    // Constructor for resolving TabSwitchInsertAdViewModel through Koin
    constructor(activity: ComponentActivity) {
        kind = 0
        owner = activity
        // With key, block and value left null, invoke uses no qualifier or parameters and falls
        // back to the activity's default creation extras.
        key = null
        block = null
        value = null
    }

    // Constructor for launchInViewModelScope calls (kind=1: Login, kind=2: Setting, other: My)
    constructor(viewModel: BaseViewModel, phoneNumber: String, code: String, callback: Function0<*>?, kind: Int) {
        this.kind = kind
        owner = viewModel
        key = phoneNumber
        block = callback
        value = code
    }

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Koin lookup of TabSwitchInsertAdViewModel in the activity's ViewModelStore
                val activity = owner as ComponentActivity
                val qualifier = key as Qualifier?
                @Suppress("UNCHECKED_CAST")
                val parameters = value as ParametersDefinition?

                val store = activity.viewModelStore
                // A set block supplies the extras; a null block or a null result both fall back to
                // the defaults.
                val extras = block?.invoke() as CreationExtras? ?: activity.defaultViewModelCreationExtras

                // The scope is picked in this order: the activity's own Android scope, then its
                // Koin root scope, then the global root scope; if Koin was never started this
                // throws IllegalStateException.
                val scope: Scope = when (activity) {
                    is AndroidScopeComponent -> activity.scope
                    is KoinComponent -> activity.getKoin().scopeRegistry.rootScope
                    else -> (GlobalContext.getOrNull()
                        ?: throw IllegalStateException("KoinApplication has not been started")).scopeRegistry.rootScope
                }
                val clazz = TabSwitchInsertAdViewModel::class
                val javaClazz = clazz.java
                val factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
                val provider = ViewModelProvider(store, factory, extras)
                // A qualifier gives the instance its own store key, built from the qualifier's
                // value; without one the provider's default key for the class is used, so an
                // instance already in the store is reused.
                if (qualifier != null) {
                    provider[qualifier.value.toString(), javaClazz]
                } else {
                    provider[javaClazz]
                }
            }
            1 -> {
                // Login: launchInViewModelScope with VerifyResultHandler
                val viewModel = owner as LoginViewModel
                val phoneNumber = key as String
                val code = value as String
                viewModel.launchInViewModelScope(
                    { SubmitCodeCall(phoneNumber, code)() },
                    { VerifyResultHandler(viewModel) { block?.invoke() }(it) },
                    { SubmitCodeNetworkErrorHandler()(it) }
                )
                // The result handler gets a callback that runs block only if one was given, so a
                // null callback is a no-op.
                Unit
            }
            2 -> {
                // Setting: launchInViewModelScope with LoginWithCodeResultHandler
                val viewModel = owner as SettingViewModel
                val phoneNumber = key as String
                val code = value as String
                viewModel.launchInViewModelScope(
                    LoginWithCodeTask(phoneNumber, code),
                    app.setting.request.VerifyResultHandler(viewModel) { block?.invoke() },
                    NetworkUnstableToast()
                )
                Unit
            }
            else -> {
                // My: launchInViewModelScope with LoginResultHandler
                val viewModel = owner as MyViewModel
                val phoneNumber = key as String
                val code = value as String
                viewModel.launchInViewModelScope(
                    { submitCode(phoneNumber, code) },
                    { handleLoginResult(it as ApiResult<*>, viewModel) { block?.invoke() } },
                    ::handleNetworkError
                )
                Unit
            }
        }
    }
}
