/*
 * Carries the one required string argument, paramsId, for the choose-campaign fragment. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "paramsId". The
 * to* methods write the key and the from* factories read it back, so both sides must use the same
 * key string. A missing key or a stored null makes the factories throw IllegalArgumentException
 * instead of building an instance.
 */
package com.evrilin.ui.automations.storyreplies.choosecampaign.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InstagramStoryReplyChooseCampaignFragmentArgs(
    val paramsId: String,
) : NavArgs {

    @Suppress("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    @Suppress("unused")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", this.paramsId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): InstagramStoryReplyChooseCampaignFragmentArgs {
            // Sets the class loader on the caller's bundle before reading from it, so this call
            // changes the bundle passed in.
            bundle.classLoader = InstagramStoryReplyChooseCampaignFragmentArgs::class.java.classLoader
            // The key is checked before the value is read, so a missing key and a key stored with
            // null produce different error messages.
            if (bundle.containsKey("paramsId")) {
                val paramsId = bundle.getString("paramsId")
                if (paramsId != null) {
                    return InstagramStoryReplyChooseCampaignFragmentArgs(paramsId)
                } else {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        @Suppress("unused")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstagramStoryReplyChooseCampaignFragmentArgs {
            if (savedStateHandle.contains("paramsId")) {
                // Reads the value as a nullable String, so a key that is present but holds null
                // falls to the else branch.
                val paramsId = savedStateHandle.get<String?>("paramsId")
                if (paramsId != null) {
                    return InstagramStoryReplyChooseCampaignFragmentArgs(paramsId)
                } else {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
