/*
 * Declares an empty final class with no fields or resource ids.
 */
package com.ralterix.android.ad.core;

public final class R$drawable {
}
