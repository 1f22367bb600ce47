/*
 * Domain result of loading Instagram pages: the page list, follower-count bounds, bot URLs and
 * wizard settings.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

data class IgPageConnectionsBo(
    val pages: List<IgPageConnectionBo>,
    val minFollowersCount: Long,
    val maxFollowersCount: Long,
    val fensaLiaBotUrl: String,
    val fensaLiaWebBotUrl: String,
    val wizardUrl: String?,
    val isWizardEnabled: Boolean,
)
