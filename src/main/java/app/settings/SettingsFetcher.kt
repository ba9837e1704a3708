/*
 * Reads the repository's apiLazy value on each call and asks it for extra info by key and extra.
 */
package app.settings

import com.ralterix.android.extrainfo.ExtraInfoRepository

class SettingsFetcher(
    private val settingsHolder: ExtraInfoRepository,
    private val key: String,
    private val extra: String
) {
    suspend fun fetch(): Any = settingsHolder.apiLazy.value.getAppExtraInfo(key, extra)
}
