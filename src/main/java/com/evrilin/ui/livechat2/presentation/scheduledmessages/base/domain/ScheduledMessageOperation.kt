/*
 * Names the three operations that can be applied to a scheduled message (create, edit, delete) and
 * parcels each constant as its name string.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain

import android.os.Parcel
import android.os.Parcelable

enum class ScheduledMessageOperation : Parcelable {
  Create, Edit, Delete;

  companion object CREATOR : Parcelable.Creator<ScheduledMessageOperation> {
    override fun createFromParcel(parcel: Parcel): ScheduledMessageOperation {
      // valueOf throws if the string matches no constant, so renaming a constant breaks reading
      // names written under the old one.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ScheduledMessageOperation?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

}
