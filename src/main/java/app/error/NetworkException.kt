/*
 * Exception type for network failures that carries only a message.
 */
package app.error

class NetworkException(msg: String) : Exception(msg)
