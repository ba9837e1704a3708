/*
 * Exception carrying an error code; errorMessage also becomes its message.
 */
package app.network2

data class BusinessException(val errorCode: Int, val errorMessage: String?) : Exception(errorMessage)
