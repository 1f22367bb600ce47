/*
 * Holds which attachment options the menu offers, together with a list of recents, and implements
 * Parcelable so the state can travel in a Bundle. writeToParcel and CREATOR.createFromParcel
 * depend on the same field order: the recents list first, then seven flags as ints. Adding,
 * removing or reordering a field on one side only would shift every later read.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.evrilin.design.compose.ParcelableImmutableList

public data class AttachmentsMenuVs(
  public val recents: ParcelableImmutableList<RecentVs>,
  public val messageTemplatesAllowed: Boolean,
  public val flowsAllowed: Boolean,
  public val cannedResponsesAllowed: Boolean,
  public val photoAllowed: Boolean = true,
  public val fileAllowed: Boolean,
  public val audioAllowed: Boolean,
  public val locationAllowed: Boolean,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * Each Boolean is encoded as the int 1 or 0. For example, messageTemplatesAllowed=true and
   * flowsAllowed=false write 1 and then 0, right after the recents parcelable.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(this.recents, flags)
    dest.writeInt(if (this.messageTemplatesAllowed) 1 else 0)
    dest.writeInt(if (this.flowsAllowed) 1 else 0)
    dest.writeInt(if (this.cannedResponsesAllowed) 1 else 0)
    dest.writeInt(if (this.photoAllowed) 1 else 0)
    dest.writeInt(if (this.fileAllowed) 1 else 0)
    dest.writeInt(if (this.audioAllowed) 1 else 0)
    dest.writeInt(if (this.locationAllowed) 1 else 0)
  }

  public companion object {
    @JvmField
    public val CREATOR: Creator<AttachmentsMenuVs> = object : Creator<AttachmentsMenuVs> {
      // Reads in exactly the writeToParcel order, and any nonzero int decodes to true.
      // photoAllowed is passed explicitly, so its default of true never applies when restoring
      // from a parcel. The !! throws if recents was read back as null.
      public override fun createFromParcel(parcel: Parcel): AttachmentsMenuVs = AttachmentsMenuVs(
          recents = parcel.readParcelable<ParcelableImmutableList<RecentVs>>(AttachmentsMenuVs::class.java.classLoader)!!,
          messageTemplatesAllowed = parcel.readInt() != 0,
          flowsAllowed = parcel.readInt() != 0,
          cannedResponsesAllowed = parcel.readInt() != 0,
          photoAllowed = parcel.readInt() != 0,
          fileAllowed = parcel.readInt() != 0,
          audioAllowed = parcel.readInt() != 0,
          locationAllowed = parcel.readInt() != 0,
        )

      public override fun newArray(size: Int): Array<AttachmentsMenuVs?> = kotlin.arrayOfNulls(size)
    }
  }
}
