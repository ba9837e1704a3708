package com.ralterix.android.extrainfo

import app.settings.SettingsFetcher
import com.ralterix.android.extrainfo.api.ExtraInfoResponse
import com.ralterix.android.extrainfo.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches the app's extra-info links and shows them in the layout; a failed fetch leaves it empty.
 */
class ExtraInfoLoader(private val layout: ExtraInfoLayout) {

    fun load(scope: CoroutineScope, projectId: String, appClient: String, onClick: (ExtraInfoLayout.ExtraInfo) -> Unit) {
        scope.launch {
            runCatching { SettingsFetcher(ExtraInfoRepository, projectId, appClient).fetch() as ApiResponse<*> }
                .getOrNull()?.takeIf { it.isSuccessful() }
                ?.let { layout.setItems((it.data as ExtraInfoResponse).list, onClick) }
        }
    }
}
