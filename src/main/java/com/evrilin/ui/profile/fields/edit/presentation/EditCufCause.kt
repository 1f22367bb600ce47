/*
 * Says why a custom field is being edited: either for a single user, identified by id, or as a
 * bulk set-or-clear operation. Each case writes itself to a Parcel and has its own CREATOR.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.User
import app.cuf.edit.SetClearAction

sealed class EditCufCause : Parcelable {
    @Suppress("unused")
    data class Single constructor(val userId: User.Id) : EditCufCause() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = userId.writeToParcel(dest, flags)

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Single> = SingleCauseCreator() as Parcelable.Creator<Single>
        }
    }

    @Suppress("unused")
    data class Bulk constructor(val op: SetClearAction)  : EditCufCause() {
        override fun describeContents() = 0

        /**
         * Only the name string of op is written, so reading it back needs a lookup by that name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(op.name)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Bulk> = BulkCauseCreator() as Parcelable.Creator<Bulk>
        }
    }
}
