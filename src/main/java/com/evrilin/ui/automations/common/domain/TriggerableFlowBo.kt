/*
 * Pairs an optional FlowEntity with the TriggerBo that starts it and carries both through a
 * Parcel. The flow is written inline behind a 0/1 presence marker and read back with the
 * FlowEntity creator. The trigger is written with its class name, so readParcelable can pick the
 * matching TriggerBo subclass's CREATOR.
 */
package com.evrilin.ui.automations.common.domain

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.automation.FlowEntity
import kotlinx.parcelize.parcelableCreator

data class TriggerableFlowBo(
    val flow: FlowEntity?,
    val trigger: TriggerBo
) : Parcelable {
    constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcelableCreator<FlowEntity>().createFromParcel(parcel),
    parcel.readParcelable<TriggerBo>(TriggerBo::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker tells whether a flow follows
        if (flow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flow.writeToParcel(parcel, flags)
        }
        // This must stay after the flow so that it matches the constructor's read order.
        parcel.writeParcelable(trigger, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriggerableFlowBo> {
        override fun createFromParcel(parcel: Parcel): TriggerableFlowBo {
            return TriggerableFlowBo(parcel)
        }

        override fun newArray(size: Int): Array<TriggerableFlowBo?> {
            return arrayOfNulls(size)
        }
    }
}
