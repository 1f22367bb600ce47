/*
 * Builds the navigation request to the single-field edit screen. navigateToEditCuf wraps an
 * EditCufArgs in a NavDirections whose action id is R.id.navigate_to_edit_cuf. Its arguments store
 * the value under "fieldArgs", checking Parcelable before Serializable as
 * EditCufFragmentArgs.fromBundle expects on the receiving side.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class EditCufsFragmentDirections private constructor() {

    companion object {

        fun navigateToEditCuf(
            fieldArgs: EditCufArgs
        ): NavDirections = NavigateToEditCuf(fieldArgs)
    }

    /**
     * As a data class, two requests with equal fieldArgs compare equal.
     */
    private data class NavigateToEditCuf(
        val fieldArgs: EditCufArgs
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_edit_cuf

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
                    result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
                    result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditCufArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }
}
