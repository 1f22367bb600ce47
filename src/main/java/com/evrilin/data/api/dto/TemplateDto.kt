/*
 * Carries one message template decoded from JSON and makes it Parcelable, so it can travel in
 * Android Intents or Bundles.
 */
package com.evrilin.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TemplateDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "name_human")
    val nameHuman: String,
    @Json(name = "category_human")
    val category: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "language_code")
    val languageCode: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order; createFromParcel must read them back in this same
     * order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(nameHuman)
        dest.writeString(category)
        dest.writeString(message)
        dest.writeString(languageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateDto> {
        override fun createFromParcel(parcel: Parcel): TemplateDto {
            // Only languageCode may be null; the first four reads use !! and throw if a null was
            // written.
            return TemplateDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TemplateDto?> {
            return arrayOfNulls(size)
        }
    }
}
