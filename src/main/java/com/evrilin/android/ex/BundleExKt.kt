/*
 * Reads typed Parcelable or Serializable extras from a Bundle, using the class-checked getters on
 * API 33 (TIRAMISU) and later and the deprecated untyped getters before that.
 */
package com.evrilin.android.ex

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		getParcelable(key, T::class.java)
	} else {
		@Suppress("DEPRECATION")
		getParcelable<T>(key)
	}
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		getSerializable(key, T::class.java)
	} else {
		// Because T is reified, this cast is checked, so a stored value of another type throws
		// ClassCastException.
		@Suppress("DEPRECATION")
		getSerializable(key) as T?
	}
}
