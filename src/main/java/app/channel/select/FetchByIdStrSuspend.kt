package app.channel.select

import app.net.ApiClient

suspend fun cancelCollectSuspend(idStr: String) =
    ApiClient.getApiService().cancelCollect(hashMapOf("idStr" to idStr))
