package app.channel.select

import app.async2.VideoDetailSuspendLambda

/**
 * Calls collectMovie with the id sent under map key "id".
 */
suspend fun fetchByIdSuspend(id: String) = VideoDetailSuspendLambda(id)
