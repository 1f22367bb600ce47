/*
 * Carries a timeout as unit and value strings, named by Moshi JSON keys, and is Parcelable so it
 * can pass between Android components; CREATOR rebuilds it through the secondary Parcel
 * constructor.
 */
package com.evrilin.data.api.dto.flow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class QuestionAnswerTimeoutDto(
    @Json(name = "unit")
    val unit: String?,
    @Json(name = "value")
    val value: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Unit is written first, then value, and the Parcel constructor reads in that same
            // order, so reordering either side swaps the fields; null strings come back as null.
            writeString(unit)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionAnswerTimeoutDto> =
            object : Parcelable.Creator<QuestionAnswerTimeoutDto> {
                override fun createFromParcel(parcel: Parcel): QuestionAnswerTimeoutDto {
                    return QuestionAnswerTimeoutDto(parcel)
                }

                override fun newArray(size: Int): Array<QuestionAnswerTimeoutDto?> {
                    return arrayOfNulls(size)
                }
            }
    }

    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString(),
    )
}
