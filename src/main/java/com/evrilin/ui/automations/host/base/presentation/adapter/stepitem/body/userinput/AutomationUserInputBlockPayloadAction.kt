/*
 * Pairs a FlowBlockContext with a FlowEntity.Message.UserInput as a parcelable Action, writing
 * both inline with the context first. Reading is left to
 * AutomationUserInputBlockPayloadActionCreator, which has to consume the two in that order.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import app.automation.userinput.AutomationUserInputBlockPayloadActionCreator

data class AutomationUserInputBlockPayloadAction(
    val blockContext: FlowBlockContext,
    val bo: FlowEntity.Message.UserInput
) : Action {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        blockContext.writeToParcel(dest, flags)
        bo.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * The as cast is checked only against Parcelable.Creator, because the element type is
         * erased at runtime.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AutomationUserInputBlockPayloadAction> =
            AutomationUserInputBlockPayloadActionCreator() as Parcelable.Creator<AutomationUserInputBlockPayloadAction>
    }
}
