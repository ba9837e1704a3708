/*
 * Sends idStr to cancelCollect as a single-entry map under the key idStr.
 */
package app.channel.select

import app.net.ApiClient

suspend fun cancelCollectSuspend(idStr: String) =
    ApiClient.apiService.cancelCollect(hashMapOf("idStr" to idStr))
