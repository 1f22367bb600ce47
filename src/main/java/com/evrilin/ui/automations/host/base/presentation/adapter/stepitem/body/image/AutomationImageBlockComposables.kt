/*
 * Defines a preview lambda that stacks three AutomationImageBlock instances in a Column, one for
 * each content state (loaded data, loading, error), with no-op callbacks so the states can be
 * rendered side by side.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.base.randomId

private val PreviewAutomationImageBlock: @Composable () -> Unit = {
    Column {
        // In the loaded case the image size is 640 by 360, with a size value of 100 * 1000 =
        // 100000, next to a remote URL.
        AutomationImageBlock(
            data = AutomationImageBlockVs(
                id = randomId(),
                content = AutomationImageBlockVs.Content.Data(
                    url = "https://unsplash.com/photos/AWwfSoe_Nlo/download?ixid=MnwxMjA3fDB8MXxhbGx8MjR8fHx8fHwyfHwxNjQzNzA3ODQy&force=true&w=640",
                    imageSize = ImageSizeDto(
                        width = 640,
                        height = 360,
                        size = 100 * 1000L
                    )
                ),
            ),
            onRetryClick = {},
            onClick = {},
            onContextClick = {}
        )

        // Loading and Error carry no data, so only the id and the content state differ from block
        // to block.
        AutomationImageBlock(
            data = AutomationImageBlockVs(
                id = randomId(),
                content = AutomationImageBlockVs.Content.Loading,
            ),
            onRetryClick = {},
            onClick = {},
            onContextClick = {}
        )

        AutomationImageBlock(
            data = AutomationImageBlockVs(
                id = randomId(),
                content = AutomationImageBlockVs.Content.Error,
            ),
            onRetryClick = {},
            onClick = {},
            onContextClick = {}
        )
    }
}
