package app.ads

/**
 * Told of a shown feed ad as (ad, width, height); its implementers take untyped arguments.
 */
interface AdListener : (Any?, Any?, Any?) -> Any?
