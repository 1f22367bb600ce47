/*
 * Parcelable record that holds an oid string, a caption and one KeyboardTypeBo variant.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyboardBo(
    val oid: String,
    val type: KeyboardTypeBo,
    val caption: String,
) : Parcelable {
    /**
     * An empty companion lets functions be declared as KeyboardBo.Companion extensions.
     */
    companion object
}
