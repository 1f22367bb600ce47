/*
 * Carries a chart screen's page id and chart type as navigation arguments and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the keys pageId and chartType, so
 * writers and readers must keep them in step. Whether Page.Id is stored as Parcelable or
 * Serializable is decided at run time from the interfaces its class implements. Readers throw
 * IllegalArgumentException when either argument is missing or null.
 */
package com.evrilin.ui.dashboard.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class ChartFragmentArgs(
    val pageId: Page.Id,
    val chartType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // Parcelable is tested first, so a Page.Id implementing both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            __outBundle.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            __outBundle.putSerializable("pageId", this.pageId as Serializable)
        } else {
            // Reached only if Page.Id implements neither interface, so no value is written.
            throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outBundle.putString("chartType", this.chartType)
        return __outBundle
    }

    /**
     * Mirrors toBundle with the same keys and interface checks, for use where arguments live in a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            __outSavedStateHandle.set("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            __outSavedStateHandle.set("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outSavedStateHandle.set("chartType", this.chartType)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChartFragmentArgs {
            // Sets the bundle's class loader so the bundle can find the Page.Id class when it
            // unparcels pageId.
            bundle.classLoader = ChartFragmentArgs::class.java.classLoader
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // The value is read untyped and cast, so a stored value of another non-null
                    // type throws ClassCastException here.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is rejected separately from a missing key.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __chartType : String?
            if (bundle.containsKey("chartType")) {
                // getString yields null both for a stored null and for a non-string value under
                // this key.
                __chartType = bundle.getString("chartType")
                if (__chartType == null) {
                    throw IllegalArgumentException("Argument \"chartType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chartType\" is missing and does not have an android:defaultValue")
            }
            // Both values are proven non-null by this point, so the constructor receives non-null
            // types.
            return ChartFragmentArgs(__pageId, __chartType)
        }

        /**
         * Follows fromBundle's rules: missing or null arguments throw IllegalArgumentException,
         * and a Page.Id of neither interface throws UnsupportedOperationException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChartFragmentArgs {
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    __pageId = savedStateHandle.get<Page.Id?>("pageId")
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __chartType : String?
            if (savedStateHandle.contains("chartType")) {
                __chartType = savedStateHandle.get<String?>("chartType")
                if (__chartType == null) {
                    throw IllegalArgumentException("Argument \"chartType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chartType\" is missing and does not have an android:defaultValue")
            }
            // Example: a handle with pageId set and chartType null fails at the chartType check
            // and never reaches this line.
            return ChartFragmentArgs(__pageId, __chartType)
        }
    }
}
