/*
 * Exception that carries a message plus either an integer kind or a parent exception as its cause.
 */
package app.error

class WrappedException : Exception {
    constructor(msg: String, kind: Int) : super(msg)
    constructor(msg: String, parent: Exception) : super(msg, parent)
}
