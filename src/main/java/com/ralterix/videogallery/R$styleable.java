/*
 * Declares an empty final class that holds no styleable constants.
 */
package com.ralterix.videogallery;

public final class R$styleable {
}
