/*
 * Holds a nullable key and returns HomeTabLoadLambda(key) on each fetch.
 */
package app.async2

class ResultRequest(private val key: String?) {
    suspend fun fetch(): Any? = HomeTabLoadLambda(key)
}
