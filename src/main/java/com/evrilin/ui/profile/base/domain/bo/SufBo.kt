/*
 * A parcelable field value that is either email or phone, each fixing its name string and carrying
 * a nullable value.
 */
package com.evrilin.ui.profile.base.domain.bo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SufBo(val name: String, open val value: String?) : Parcelable {
    @Parcelize
    data class Email(override val value: String?) : SufBo("email", value)

    @Parcelize
    data class Phone(override val value: String?) : SufBo("phone", value)
}
