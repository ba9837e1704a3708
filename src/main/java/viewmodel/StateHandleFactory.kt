package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import resolution.ResolutionContext
import kotlin.reflect.KClass

/**
 * 支持 SavedStateHandle 的解析上下文
 * 请求 SavedStateHandle 时从 CreationExtras 创建，其余类型交给父类解析
 */
class StateHandleFactory(
    initialValues: (() -> ResolutionContext)?,
    val creationExtras: CreationExtras,
) : ResolutionContext(initialValues?.invoke()?.items?.toMutableList() ?: ArrayList()) {
    /**
     * The class match is exact, so only SavedStateHandle itself is built from creationExtras;
     * every other type goes to the parent context.
     */
    override fun <T : Any> create(modelClass: KClass<T>): T {
        // The unchecked cast holds because this branch runs only when T is SavedStateHandle.
        @Suppress("UNCHECKED_CAST")
        return if (modelClass == SavedStateHandle::class) {
            val handle = creationExtras.createSavedStateHandle()
            handle as T
        } else {
            super.create(modelClass)
        }
    }
}
