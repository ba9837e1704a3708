/*
 * Declares an empty final class that holds no style constants.
 */
package com.ralterix.videogallery;

public final class R$style {
}
