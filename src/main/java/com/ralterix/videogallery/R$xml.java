/*
 * Declares an empty final class that holds no xml resource constants.
 */
package com.ralterix.videogallery;

public final class R$xml {
}
