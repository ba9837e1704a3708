package app.channel.select

/**
 * The adapter displays key as the label and hands value to its selectListener.
 */
data class SelecteBean(val key: String, val value: String)
