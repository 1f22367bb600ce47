/*
 * Turns a set of validation errors into the block reasons that match them, dropping any error with
 * no match.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.analytics.marketing.BlockReason

/**
 * mapNotNull skips errors that map to null, and toSet turns the resulting list back into a set. An
 * empty input, or one with only unmapped errors such as EmptyKeywords, gives an empty set.
 */
fun Set<ValidationError>.toBlockReasons(): Set<BlockReason> = mapNotNull {
    when (it) {
        CoveredAreaError.AllPostsProRequired -> BlockReason.SyvoTro.Automation.FennoZa.AnyPost
        CoveredAreaError.NextPostProRequired -> BlockReason.SyvoTro.Automation.FennoZa.NextPost
        CollectEmailsError.ProRequired -> BlockReason.SyvoTro.CaptureEmails
        RequestFollowError.ProRequired -> BlockReason.SyvoTro.RequestFollow
        FollowUpError.ProRequired -> BlockReason.SyvoTro.FollowUp
        else -> null
    }
}.toSet()
