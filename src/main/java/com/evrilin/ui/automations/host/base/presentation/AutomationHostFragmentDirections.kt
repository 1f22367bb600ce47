/*
 * Builds the NavDirections objects that take the automation host screen to its editing and
 * settings destinations. Callers use only the companion's factory functions. Each factory wraps
 * its single argument in a private data class that pairs a fixed action resource id with an
 * arguments Bundle. The Bundle is assembled only when arguments is read: the code checks whether
 * the declared argument class implements Parcelable or Serializable and stores the value under one
 * string key. The direction objects share no state and need no particular call order.
 */
package com.evrilin.ui.automations.host.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockArgs
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputParams
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, since an instance
 * of the outer class cannot be created.
 */
class AutomationHostFragmentDirections private constructor() {

    /**
     * Each factory is typed to return the NavDirections interface, so the concrete data classes
     * stay hidden and callers see only actionId and arguments.
     */
    companion object {

        fun navigateToEditFlowTextNode(params: EditFlowTextBlockArgs): NavDirections =
            NavigateToEditFlowTextNode(params)

        fun navigateToDefaultReplySettings(params: DefaultReplySettingsParams): NavDirections =
            NavigateToDefaultReplySettings(params)

        /**
         * Takes the same argument type as navigateToEditKeywordV2; the two directions differ only
         * in the action id they report.
         */
        fun navigateToEditKeyword(fieldArgs: EditKeywordArgs): NavDirections =
            NavigateToEditKeyword(fieldArgs)

        fun navigateToEditKeywordV2(fieldArgs: EditKeywordArgs): NavDirections =
            NavigateToEditKeywordV2(fieldArgs)

        /**
         * Like both keyword factories, this one stores its argument under the key "fieldArgs",
         * while the other factories use "params".
         */
        fun navigateToEditStarter(fieldArgs: EditConversationStarterArgs): NavDirections =
            NavigateToEditStarter(fieldArgs)

        fun navigateToEditStoryReply(params: EditStoryReplyParams): NavDirections =
            NavigateToEditStoryReply(params)

        fun navigateToButtonSettings(params: ButtonSettingsParams): NavDirections =
            NavigateToButtonSettings(params)

        fun navigateToCustomMenu(params: CustomMenuArgs): NavDirections =
            NavigateToCustomMenu(params)

        fun navigateToEditUserInput(params: EditFlowUserInputParams): NavDirections =
            NavigateToEditUserInput(params)
    }

    /**
     * Because this is a data class, two directions built from equal arguments are equal and share
     * a hash code; the same holds for every direction type below.
     */
    private data class NavigateToEditFlowTextNode(
        val params: EditFlowTextBlockArgs,
    ) : NavDirections {
        /**
         * Evaluated on each read rather than stored, and returns the generated resource id of this
         * navigation action.
         */
        override val actionId: Int get() = R.id.navigate_to_edit_flow_text_node
        /**
         * A fresh Bundle is built on every access, so changes a reader makes to one returned
         * Bundle never reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test runs on the declared class EditFlowTextBlockArgs, not on the runtime
                // object, so the branch taken is fixed for this type. If the class implements both
                // interfaces, Parcelable wins because it is checked first.
                if (Parcelable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
                    // This cast cannot fail, because the class check above has already shown that
                    // EditFlowTextBlockArgs is a Parcelable type.
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
                    // Reached only when the class is not Parcelable; the value is then written
                    // using Java serialization under the same key.
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // Thrown when the arguments property is read, not when the direction is
                    // created, so an unsupported argument type shows up only when navigation asks
                    // for the Bundle.
                    throw UnsupportedOperationException(EditFlowTextBlockArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // On success the Bundle holds exactly one entry, keyed "params".
                return result
            }
    }

    private data class NavigateToDefaultReplySettings(
        val params: DefaultReplySettingsParams,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_default_reply_settings
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-then-Serializable order as above, applied to the
                // declared class DefaultReplySettingsParams.
                if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(DefaultReplySettingsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToEditKeyword(
        val fieldArgs: EditKeywordArgs,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_edit_keyword
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    // The key is "fieldArgs" rather than "params", so any code that reads this
                    // Bundle must use that exact string.
                    result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditKeywordArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToEditKeywordV2(
        val fieldArgs: EditKeywordArgs,
    ) : NavDirections {
        /**
         * Even when fieldArgs is equal, this direction never equals a NavigateToEditKeyword,
         * because data class equality also requires the same class.
         */
        override val actionId: Int get() = R.id.navigate_to_edit_keyword_v2
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle is built exactly as in NavigateToEditKeyword, so the action id above
                // is the only thing that tells these directions apart.
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditKeywordArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToEditStarter(
        val fieldArgs: EditConversationStarterArgs,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_edit_starter
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // EditConversationStarterArgs goes through the same two-step interface check, and
                // the result is stored under "fieldArgs".
                if (Parcelable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
                    result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
                    result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditConversationStarterArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToEditStoryReply(
        val params: EditStoryReplyParams,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_edit_story_reply
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Which branch is taken depends only on how EditStoryReplyParams is declared, so
                // every instance of it is stored the same way.
                if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // The message names the offending class through its Java class name, so the
                    // failing argument type can be identified from the exception alone.
                    throw UnsupportedOperationException(EditStoryReplyParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToButtonSettings(
        val params: ButtonSettingsParams,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_button_settings
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same check applied to ButtonSettingsParams; the value goes under "params".
                if (Parcelable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ButtonSettingsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToCustomMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_custom_menu
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // CustomMenuArgs belongs to a different package from the other argument types, but
                // it is stored under the same "params" key and follows the same rules.
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToEditUserInput(
        val params: EditFlowUserInputParams,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_edit_user_input
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The last direction repeats the pattern for EditFlowUserInputParams, checking
                // Parcelable before Serializable.
                if (Parcelable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // As with every direction here, this exception is raised only when arguments
                    // is read, never when the factory is called.
                    throw UnsupportedOperationException(EditFlowUserInputParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The single-entry Bundle keyed "params" is returned.
                return result
            }
    }
}
