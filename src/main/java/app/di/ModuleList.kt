package app.di

import app.adui.SwitchLambda
import org.koin.dsl.module

/** The app's Koin modules; each body is a registration variant of [SwitchLambda]. */
object ModuleList {
    val firstModule = module { SwitchLambda.dataModule(this) }
    val secondModule = module { SwitchLambda.accountModule(this) }
    val thirdModule = module { SwitchLambda.coroutineScopeModule(this) }
    val fourthModule = module { SwitchLambda.moduleDefinitionW(this) }

    /** Account and KoinHolder singletons, including the four modules above. */
    val appModule = module { SwitchLambda.repositoryModule(this) }
}
