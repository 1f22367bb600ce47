package com.evrilin.ui.automations.list2.base.presentation

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation for the list screen: previews it on the reference phone, in portrait.
 */
@Preview(device = Devices.PHONE)
annotation class PreviewPortrait
