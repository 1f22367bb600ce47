/*
 * Maps the Instagram pages response to its domain model, converting each page through its own
 * toBo.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

import com.evrilin.data.api.dto.igpages.IgPageConnectionsDto

private const val MIN_FOLLOWERS_COUNT_DEFAULT = 0L
private const val MAX_FOLLOWERS_COUNT_DEFAULT = 100_000L
/**
 * Missing follower bounds fall back to 0 and 100,000, so both always become non-null Long values,
 * while wizardUrl stays nullable.
 */
fun IgPageConnectionsDto.toBo(): IgPageConnectionsBo = IgPageConnectionsBo(
    pages = pages.map { it.toBo() },
    minFollowersCount = minFollowersCount ?: MIN_FOLLOWERS_COUNT_DEFAULT,
    maxFollowersCount = maxFollowersCount ?: MAX_FOLLOWERS_COUNT_DEFAULT,
    fensaLiaBotUrl = fensaLiaBotUrl,
    fensaLiaWebBotUrl = fensaLiaWebBotUrl,
    wizardUrl = wizardUrl,
    isWizardEnabled = isWizardEnabled,
)
