/*
 * Carries the required invite code to the accept-invite screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "code". Both fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException for a missing key and for a key holding null. Because of that check, an
 * instance they return always holds a non-null code.
 */
package com.evrilin.ui.invite.accept.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AcceptInviteFragmentArgs(
    val code: String,
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Writes under the same key that fromBundle reads, so toBundle followed by fromBundle
        // yields an equal instance.
        result.putString("code", this.code)
        return result
    }

    @Suppress("CanBeVal")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["code"] = this.code
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcceptInviteFragmentArgs {
            bundle.classLoader = AcceptInviteFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                // containsKey alone is not enough, because the key can be present with a null
                // value, and that case fails with its own message.
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return AcceptInviteFragmentArgs(__code)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AcceptInviteFragmentArgs {
            val __code : String?
            if (savedStateHandle.contains("code")) {
                __code = savedStateHandle["code"]
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return AcceptInviteFragmentArgs(__code)
        }
    }
}
