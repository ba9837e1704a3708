package com.ralterix.videogallery;

/**
 * Declares no members; the bindings read view ids from com.ralterix.peoplefilm.R.
 */
public final class R$id {
}
