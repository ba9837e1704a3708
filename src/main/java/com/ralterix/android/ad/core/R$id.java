/*
 * Declares an empty final class that holds no id constants.
 */
package com.ralterix.android.ad.core;

public final class R$id {
}
