/*
 * Declares an empty final class that holds no attribute constants.
 */
package com.ralterix.videogallery;

public final class R$attr {
}
