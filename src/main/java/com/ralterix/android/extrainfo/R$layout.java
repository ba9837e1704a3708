package com.ralterix.android.extrainfo;

/**
 * Declares no members; the bindings read layouts from com.ralterix.peoplefilm.R.
 */
public final class R$layout {
}
