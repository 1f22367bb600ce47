/*
 * Converts the cached builder draft between its DTO form and the domain SyvoTroCgtDraftBo. toBo
 * nests the DTO's flat fields inside a SyvoTroConfigCgtBo and copies step and lastUpdate
 * unchanged. toDto takes the same path back. The keyword and public-reply arrays become immutable
 * lists on the way in and arrays again on the way out. The DTO's separate openingMessageEnabled
 * flag becomes isEnabled of the opening-message OtherAction. Each enum is matched constant by
 * constant, so both functions must change together when a field or constant is added.
 */
package com.evrilin.ui.automations.syvotro.cgt.data

import com.evrilin.design.compose.asImmutable
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroCgtDraftBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

/** The draft as the repository caches it (Gson JSON file) and back; each field maps one to one. */
fun SyvoTroCgtDraftDto.toBo(): SyvoTroCgtDraftBo = SyvoTroCgtDraftBo(
    config = SyvoTroConfigCgtBo(
        commentContains = SyvoTroConfigCgtBo.CommentContains(
            selection = when (commentContains.selection) {
                // Each when is exhaustive with no else branch, so a constant added to a DTO
                // Selection enum stops compilation here until it has a domain counterpart.
                // Constants are matched by name in explicit branches, not by ordinal, so
                // reordering either enum changes nothing.
                SyvoTroCgtDraftDto.CommentContains.Selection.AnyWord -> SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord
                SyvoTroCgtDraftDto.CommentContains.Selection.SpecificWords -> SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords
            },
            keywords = commentContains.keywords.toList().asImmutable(),
        ),
        directMessage = SyvoTroConfigCgtBo.DirectMessage(
            text = directMessage.text,
            link = directMessage.link,
            buttonCaption = directMessage.buttonCaption,
        ),
        coveredArea = SyvoTroConfigCgtBo.CoveredArea(
            selection = when (coveredArea.selection) {
                // There are three covered-area choices on each side. selectedPostId is copied
                // below whatever the selection is, so a post id stays in the draft even under
                // AnyPost or NextPost.
                SyvoTroCgtDraftDto.CoveredArea.Selection.AnyPost -> SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost
                SyvoTroCgtDraftDto.CoveredArea.Selection.SpecificPost -> SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost
                SyvoTroCgtDraftDto.CoveredArea.Selection.NextPost -> SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost
            },
            selectedPostId = coveredArea.selectedPostId,
        ),
        openingMessage = SyvoTroConfigCgtBo.OtherAction(
            isEnabled = openingMessageEnabled,
            value = SyvoTroConfigCgtBo.OpeningMessage(text = openingMessage.text, buttonCaption = openingMessage.buttonCaption),
        ),
        publicReply = SyvoTroConfigCgtBo.OtherAction(publicReply.isEnabled, publicReply.value.toList().asImmutable()),
        collectEmails = SyvoTroConfigCgtBo.OtherAction(collectEmails.isEnabled, collectEmails.value),
        requestFollow = SyvoTroConfigCgtBo.OtherAction(requestFollow.isEnabled, requestFollow.value),
        followUp = SyvoTroConfigCgtBo.OtherAction(followUp.isEnabled, followUp.value),
    ),
    step = step,
    lastUpdate = lastUpdate,
)

/**
 * This is the inverse of toBo. openingMessage.isEnabled goes back to the DTO's top-level
 * openingMessageEnabled. publicReply keeps its flag inside a StringsAction, and the three
 * single-text actions use StringAction. toTypedArray gives the DTO new arrays for keywords and
 * public replies, so the DTO does not share them with the domain lists.
 */
fun SyvoTroCgtDraftBo.toDto(): SyvoTroCgtDraftDto = SyvoTroCgtDraftDto(
    commentContains = SyvoTroCgtDraftDto.CommentContains(
        selection = when (config.commentContains.selection) {
            // This is the same name-by-name mapping as in toBo, in the other direction. A constant
            // added to the domain enum needs a branch in both functions.
            SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord -> SyvoTroCgtDraftDto.CommentContains.Selection.AnyWord
            SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords -> SyvoTroCgtDraftDto.CommentContains.Selection.SpecificWords
        },
        keywords = config.commentContains.keywords.toTypedArray(),
    ),
    directMessage = SyvoTroCgtDraftDto.DirectMessage(
        text = config.directMessage.text,
        link = config.directMessage.link,
        buttonCaption = config.directMessage.buttonCaption,
    ),
    coveredArea = SyvoTroCgtDraftDto.CoveredArea(
        selection = when (config.coveredArea.selection) {
            SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost -> SyvoTroCgtDraftDto.CoveredArea.Selection.AnyPost
            SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> SyvoTroCgtDraftDto.CoveredArea.Selection.SpecificPost
            // This when is exhaustive too, so a constant added to the domain CoveredArea.Selection
            // stops compilation here until it is mapped.
            SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost -> SyvoTroCgtDraftDto.CoveredArea.Selection.NextPost
        },
        selectedPostId = config.coveredArea.selectedPostId,
    ),
    openingMessageEnabled = config.openingMessage.isEnabled,
    openingMessage = SyvoTroCgtDraftDto.OpeningMessage(
        text = config.openingMessage.value.text,
        buttonCaption = config.openingMessage.value.buttonCaption,
    ),
    publicReply = SyvoTroCgtDraftDto.StringsAction(config.publicReply.isEnabled, config.publicReply.value.toTypedArray()),
    collectEmails = SyvoTroCgtDraftDto.StringAction(config.collectEmails.isEnabled, config.collectEmails.value),
    requestFollow = SyvoTroCgtDraftDto.StringAction(config.requestFollow.isEnabled, config.requestFollow.value),
    followUp = SyvoTroCgtDraftDto.StringAction(config.followUp.isEnabled, config.followUp.value),
    step = step,
    lastUpdate = lastUpdate,
)
