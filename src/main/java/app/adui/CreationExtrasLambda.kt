/*
 * Gives an activity's default view-model creation extras as a no-argument function, used as the
 * extras producer of a ViewModelLazy. Every kind, including unlisted ones, returns the same
 * extras.
 */
package app.adui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(val activity: ComponentActivity, val kind: Int) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    fun extras(): CreationExtras {
        return when (kind) {
            0 -> activity.defaultViewModelCreationExtras
            1 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
    }

    override fun invoke(): CreationExtras {
        return when (kind) {
            0 -> extras()
            1 -> extras()
            else -> extras()
        }
    }
}
