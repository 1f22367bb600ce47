/*
 * Parcelable message template whose answer is one of two sealed variants: free text, or a lead
 * magnet described by a type and a value.
 */
package com.evrilin.ui.automations.firstautomation.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstAutomationMessageTemplateBo(
    val id: Int,
    val title: String,
    val text: String,
    val isEnabled: Boolean,
    val answer: Answer
) : Parcelable {
    /**
     * Because the class is sealed, a when over the answer must handle both Text and LeadMagnet, as
     * the converters do.
     */
    sealed class Answer : Parcelable {
        @Parcelize
        data class Text(
            val value: String?
        ) : Answer()

        @Parcelize
        data class LeadMagnet(
            val magnetType: String?,
            val magnetValue: String?
        ) : Answer()
    }
}
