/*
 * A no-argument callback that calls the view model's record-audio permission rationale handler.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class ShouldShowRecordAudioPermissionRationale2(private val viewModel: MessageListViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.onShouldShowRecordAudioPermissionRationale()
    }
}
