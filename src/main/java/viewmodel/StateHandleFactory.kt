/*
 * Runs the optional initialValues lambda once at construction and copies its values into a fresh
 * list, empty when the lambda is null; a lookup for exactly SavedStateHandle is then built from
 * creationExtras, never from those values.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * 支持 SavedStateHandle 的解析上下文
 * 请求 SavedStateHandle 时从 CreationExtras 创建，其余类型交给父类解析
 */
class StateHandleFactory(
    initialValues: (() -> ParametersHolder)?,
    val creationExtras: CreationExtras,
) : ParametersHolder(initialValues?.invoke()?.values?.toMutableList() ?: ArrayList()) {
    override fun <T> getOrNull(modelClass: KClass<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return if (modelClass == SavedStateHandle::class) {
            val handle = creationExtras.createSavedStateHandle()
            handle as T
        } else {
            super.getOrNull(modelClass)
        }
    }
}
