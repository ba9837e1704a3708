package app.channel.select

/**
 * The adapter displays key as the label and never reads value.
 */
data class SelecteBean(val key: String, val value: String)
