/*
 * Holds one scheduled message, with its wrapped account, agent, subscriber and channel ids, its
 * type, its timestamps and its optional text, and carries it across Android Parcel boundaries with
 * hand-written Parcelable code. CREATOR.createFromParcel must read the fields in exactly the order
 * that writeToParcel writes them, so adding or reordering a field needs the same change in both
 * methods.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Agent
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.parcelableCreator

data class ScheduledMessageBo(
  val id: Long,
  val accountId: Page.Id,
  val agentId: Agent.Id,
  val subscriberId: User.Id,
  val channelId: ChannelId,
  val type: String,
  val scheduledTs: Long,
  val createdTs: Long,
  val updatedTs: Long,
  val data: String?,
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<ScheduledMessageBo> {
    override fun createFromParcel(parcel: Parcel): ScheduledMessageBo {
      // The reads mirror writeToParcel step by step. A null type or channel in the parcel fails at
      // the non-null assertion.
      return ScheduledMessageBo(
          id = parcel.readLong(),
          accountId = Page.Id.CREATOR.createFromParcel(parcel),
          agentId = parcelableCreator<Agent.Id>().createFromParcel(parcel),
          subscriberId = parcelableCreator<User.Id>().createFromParcel(parcel),
          channelId = parcel.readParcelable(ScheduledMessageBo::class.java.classLoader)!!,
          type = parcel.readString()!!,
          scheduledTs = parcel.readLong(),
          createdTs = parcel.readLong(),
          updatedTs = parcel.readLong(),
          data = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ScheduledMessageBo?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    // The three ids are written inline without a class name, so the reader must call their
    // creators directly rather than readParcelable.
    accountId.writeToParcel(parcel, flags)
    agentId.writeToParcel(parcel, flags)
    subscriberId.writeToParcel(parcel, flags)
    parcel.writeParcelable(channelId, flags)
    parcel.writeString(type)
    parcel.writeLong(scheduledTs)
    parcel.writeLong(createdTs)
    parcel.writeLong(updatedTs)
    // The text may be null: writeString records a null marker, and readString gives null back on
    // the read side.
    parcel.writeString(data)
  }

}
