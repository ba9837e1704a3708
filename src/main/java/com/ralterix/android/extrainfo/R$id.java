package com.ralterix.android.extrainfo;

/**
 * Declares no members; the bindings read ids from com.ralterix.peoplefilm.R.
 */
public final class R$id {
}
