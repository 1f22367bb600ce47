/*
 * Moves a list of sequence specs through a Parcel. Writing puts the element count first and then
 * each entry in order. The CREATOR reads the count back and rebuilds that many entries, so both
 * sides must keep the same layout.
 */
package com.evrilin.ui.profile.sequences.edit

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.data.api.dto.SequenceSpecDto
import kotlinx.parcelize.parcelableCreator

class EditSeqsResult(val seqs: List<SequenceSpecDto>) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val seqs = seqs
    dest.writeInt(seqs.size)
    for (dto in seqs) {
      // Each entry writes itself here but is read back through the parcelize creator, so the two
      // must agree on the entry's format.
      dto.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditSeqsResult> = object : Parcelable.Creator<EditSeqsResult> {
      // The element count comes first, then that many sequence entries.
      override fun createFromParcel(parcel: Parcel): EditSeqsResult =
        EditSeqsResult(List(parcel.readInt()) { parcelableCreator<SequenceSpecDto>().createFromParcel(parcel) })

      override fun newArray(size: Int): Array<EditSeqsResult?> = arrayOfNulls(size)
    }
  }
}
