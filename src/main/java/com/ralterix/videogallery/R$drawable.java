/*
 * Declares an empty final class that holds no drawable constants.
 */
package com.ralterix.videogallery;

public final class R$drawable {
}
