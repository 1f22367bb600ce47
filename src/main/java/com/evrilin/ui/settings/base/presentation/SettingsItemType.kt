/*
 * Lists the settings actions as a Parcelable enum that writes each constant by its name and
 * rebuilds it with valueOf.
 */
package com.evrilin.ui.settings.base.presentation

import android.os.Parcel
import android.os.Parcelable

enum class SettingsItemType : Parcelable {
  TERMS_OF_SERVICE,
  PRIVACY_POLICY,
  LOGOUT;

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SettingsItemType> = object : Parcelable.Creator<SettingsItemType>
    {
      // A missing string throws NullPointerException through the !! check. A name with no matching
      // constant makes valueOf throw IllegalArgumentException.
      override fun createFromParcel(source: Parcel): SettingsItemType =
          valueOf(source.readString()!!)

      override fun newArray(size: Int): Array<SettingsItemType?> = arrayOfNulls(size)
    }
  }
}
