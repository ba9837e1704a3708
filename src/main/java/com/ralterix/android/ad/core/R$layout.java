/*
 * Declares an empty final class that holds no layout constants.
 */
package com.ralterix.android.ad.core;

public final class R$layout {
}
