/*
 * Exception type for validation failures that carries only a message.
 */
package app.error

class ValidationException(msg: String) : Exception(msg)
