/*
 * Holds a draft as immutable nested data classes, one per section: keyword matching, the direct
 * message, post coverage, the opening message and on/off text actions, plus a nullable step and a
 * lastUpdate that defaults to null.
 */
package com.evrilin.ui.automations.syvotro.cgt.data

data class SyvoTroCgtDraftDto(
    val commentContains: CommentContains,
    val directMessage: DirectMessage,
    val coveredArea: CoveredArea,
    val openingMessageEnabled: Boolean = true,
    val openingMessage: OpeningMessage,
    val publicReply: StringsAction,
    val collectEmails: StringAction,
    val requestFollow: StringAction,
    val followUp: StringAction,
    val step: Int?,
    val lastUpdate: Long? = null,
) {

    /**
     * Because keywords is an Array, the generated equals and hashCode compare it by reference, so
     * two copies with equal words are not equal; StringsAction.value behaves the same way.
     */
    data class CommentContains(
        val selection: Selection,
        val keywords: Array<String>,
    ) {
        enum class Selection { AnyWord, SpecificWords }
    }

    data class DirectMessage(
        val text: String,
        val link: String?,
        val buttonCaption: String?,
    )

    /**
     * selectedPostId defaults to null, and nothing here ties it to the chosen Selection.
     */
    data class CoveredArea(
        val selection: Selection,
        val selectedPostId: String? = null,
    ) {
        enum class Selection { AnyPost, SpecificPost, NextPost }
    }

    data class OpeningMessage(
        val text: String,
        val buttonCaption: String,
    )

    data class StringAction(
        val isEnabled: Boolean,
        val value: String,
    )

    data class StringsAction(
        val isEnabled: Boolean,
        val value: Array<String>,
    )
}
