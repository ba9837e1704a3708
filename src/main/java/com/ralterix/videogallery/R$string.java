/*
 * Declares an empty final class that holds no string constants.
 */
package com.ralterix.videogallery;

public final class R$string {
}
