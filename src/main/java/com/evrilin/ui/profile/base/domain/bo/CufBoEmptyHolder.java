/*
 * Declares a final class with no fields or methods of its own.
 */
package com.evrilin.ui.profile.base.domain.bo;

public final class CufBoEmptyHolder {
}
