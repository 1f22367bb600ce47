/*
 * Defines the edits a keyword editor can emit as Action values: add a keyword at an index, remove
 * one by index, a combined variant carrying a keyword with old and new indexes, and a request to
 * show the discard dialog. Each data variant hand-writes its Parcelable code: writeToParcel writes
 * the fields in declaration order, and the Parcel constructor reads them back in that same order.
 * The read and write steps must therefore change together. A parcel written by one variant only
 * decodes correctly through that same variant's CREATOR.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action

sealed class EditKeywordAction : Action {
  data class Add(
      val keyword: String,
      val index: Int
  ) : EditKeywordAction(), Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null string becomes empty instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(keyword)
      parcel.writeInt(index)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The companion is named CREATOR so Android finds it under that static name when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Add> {
      override fun createFromParcel(parcel: Parcel): Add {
        return Add(parcel = parcel)
      }

      override fun newArray(size: Int): Array<Add?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class Remove(
      val index: Int
  ) : EditKeywordAction(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(index)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Remove> {
      override fun createFromParcel(parcel: Parcel): Remove {
        return Remove(parcel = parcel)
      }

      override fun newArray(size: Int): Array<Remove?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class AddAndRemove(
      val keyword: String,
      val oldIndex: Int,
      val newIndex: Int
  ) : EditKeywordAction(), Parcelable {
    /**
     * Reads keyword, then oldIndex, then newIndex; swapping the two int reads would silently
     * exchange the indexes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(keyword)
      parcel.writeInt(oldIndex)
      parcel.writeInt(newIndex)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<AddAndRemove> {
      override fun createFromParcel(parcel: Parcel): AddAndRemove {
        return AddAndRemove(parcel = parcel)
      }

      override fun newArray(size: Int): Array<AddAndRemove?> {
        return arrayOfNulls(size)
      }
    }
  }

  object ShowDiscardDialog : EditKeywordAction() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Writes one placeholder int; createFromParcel ignores the parcel and returns the singleton.
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowDiscardDialog> = object : Parcelable.Creator<ShowDiscardDialog> {
      override fun createFromParcel(source: Parcel?): ShowDiscardDialog = ShowDiscardDialog

      override fun newArray(size: Int): Array<ShowDiscardDialog?> = arrayOfNulls(size)
    }
  }
}
