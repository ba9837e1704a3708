/*
 * Data-class exception for a failed API response, holding the server error code and a message that
 * may be null.
 */
package app.result

data class BusinessException(
    val errorCode: Int,
    val errorMessage: String?
) : Exception(errorMessage)
