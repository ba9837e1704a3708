/*
 * Declares an empty final class that holds no style constants.
 */
package com.ralterix.android.ad.core;

public final class R$style {
}
