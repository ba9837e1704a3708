/*
 * Declares an empty final class that holds no color constants.
 */
package com.ralterix.videogallery;

public final class R$color {
}
