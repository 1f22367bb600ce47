/*
 * Draws a chat file attachment as a row: a ContentLoader icon on the left, and the file name plus
 * an optional size or extension line on the right. The file's FileLoadState is read twice. It is
 * mapped to a ContentLoaderState to choose the icon or spinner, and it is matched again at click
 * time to choose which FileCallbacks method runs. A private Long extension turns byte counts into
 * decimal-unit text. A preview renders four load states.
 */
package com.evrilin.ui.livechat2.presentation.items.common.file

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoader
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors

@Composable
fun File(
    modifier: Modifier = Modifier,
    state: FileVs,
    progressTint: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    iconTint: Color = LightColors.neutral400,
    iconBackgroundTint: Color = LightColors.neutral,
    primaryTextColor: Color = EvriLinTheme.colorPalettes.neutral500,
    secondaryTextColor: Color = EvriLinTheme.colorPalettes.neutral400,
    fileCallbacks: FileCallbacks,
) {
    // The Context is needed because TextValue2.getString resolves against it, while the extension
    // branch uses stringResource directly.
    val context = LocalContext.current
    val loadState = state.loadState
    // Idle shows the download arrow and Loaded shows a document icon. Uploading and Downloading
    // both show an indeterminate loader, and only DownloadingWithProgress passes its progress
    // value on. The when is exhaustive, so a new FileLoadState subtype needs a branch here and
    // another in onClick below.
    val loaderState: ContentLoaderState = when (loadState) {
        is FileLoadState.Idle -> ContentLoaderState.Idle(com.evrilin.design.R.drawable.ic_arrow_down)
        is FileLoadState.Uploading ->ContentLoaderState.Loading
        is FileLoadState.Downloading -> ContentLoaderState.Loading
        is FileLoadState.DownloadingWithProgress -> ContentLoaderState.LoadingProgress(loadState.progress)
        is FileLoadState.Loaded -> ContentLoaderState.Idle(livechat.icons.R.drawable.ic_livechat_file_document)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick binds state.loadState to a local so that each branch is smart-cast and can read
        // that subtype's fields. Idle downloads by url and name. Uploading cancels by file id.
        // Both downloading states cancel by url and name. Loaded opens localUri.
        ContentLoader(
            state = loaderState,
            progressTint = progressTint,
            iconTint = iconTint,
            backgroundTint = iconBackgroundTint,
            onClick = {
                when (val currentLoadState = state.loadState) {
                    is FileLoadState.Idle -> fileCallbacks.onDownloadFileClick(currentLoadState.url, state.name)
                    is FileLoadState.Uploading -> fileCallbacks.onCancelUploadClick(state.id)
                    is FileLoadState.Downloading -> fileCallbacks.onCancelDownloadClick(currentLoadState.url, state.name)
                    is FileLoadState.DownloadingWithProgress -> fileCallbacks.onCancelDownloadClick(currentLoadState.url, state.name)
                    is FileLoadState.Loaded -> fileCallbacks.onOpenFileClick(currentLoadState.localUri)
                }
            },
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is kept to one line and ellipsized, so a long file name cannot push the row
            // taller.
            Text(
                text = state.name,
                color = primaryTextColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = EvriLinTheme.typography.body1,
            )
            // Size takes precedence over extension, and the second line is left out when both are
            // null. The fourth preview has size null and extension "PDF", so it shows the
            // extension description instead.
            val text: String? = when {
                state.size != null -> state.size.asFileSizeText().getString(context)
                state.extension != null -> stringResource(com.evrilin.R.string.file_extension_description, state.extension)
                else -> null
            }
            if (text != null) {
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 4.dp),
                    color = secondaryTextColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = EvriLinTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Units are decimal (1000-based), and integer division truncates the figure. For example, 2613245
 * fails the first two checks and is below 1_000_000_000, so 2613245 / 1_000_000 = 2 is passed to
 * the megabytes string. A value of 1500 gives "1" with kilobytes. Any value below 1000, negative
 * ones included, falls into the bytes branch unchanged.
 */
private fun Long.asFileSizeText(): TextValue2 {
    val value = this
    return when {
        value < 1000 -> com.evrilin.R.string.bytes.toTextValueResource(value.toString())
        value < 1_000_000 -> com.evrilin.R.string.kilobytes.toTextValueResource((value / 1000).toString())
        value < 1_000_000_000 -> com.evrilin.R.string.megabytes.toTextValueResource((value / 1_000_000).toString())
        else -> com.evrilin.R.string.gigabytes.toTextValueResource((value / 1_000_000_000).toString())
    }
}

@Preview
@Composable
fun FilePreview() {
    // The same callbacks instance is shared by every preview row.
    val fileCallbacks = FileCallbacks()
    EvriLinTheme {
        LiveChatTheme(
            colors = WhatsappLiveChatColors,
        ) {
            // Modifier order matters here. The first padding acts as an outer margin, clip must
            // come before background for the corners to be rounded, and the last padding insets
            // the content inside the rounded background.
            val modifier = Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.neutral100)
                .padding(16.dp)
            // This background fills the column behind the rows, so the rounded row backgrounds
            // stand out against it.
            val backgroundModifier = Modifier.background(EvriLinTheme.colorPalettes.neutral)
            Column(
                modifier = backgroundModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Idle state: the row shows the download arrow, and the size line reads as 2 MB
                // per asFileSizeText.
                File(
                    modifier = modifier,
                    state = FileVs(
                        id = "",
                        name = "text.pdf",
                        extension = "PDF",
                        size = 2613245L,
                        loadState = FileLoadState.Idle(""),
                    ),
                    fileCallbacks = fileCallbacks
                )
                File(
                    modifier = modifier,
                    state = FileVs(
                        id = "",
                        name = "text.pdf",
                        extension = "PDF",
                        size = 2613245L,
                        loadState = FileLoadState.Downloading(""),
                    ),
                    fileCallbacks = fileCallbacks
                )
                // A progress of 0.6 is passed straight through as
                // ContentLoaderState.LoadingProgress.
                File(
                    modifier = modifier,
                    state = FileVs(
                        id = "",
                        name = "text.pdf",
                        extension = "PDF",
                        size = 2613245L,
                        loadState = FileLoadState.DownloadingWithProgress("", .6f),
                    ),
                    fileCallbacks = fileCallbacks
                )
                // Loaded with size null shows the document icon, and the second line falls back to
                // the extension text.
                File(
                    modifier = modifier,
                    state = FileVs(
                        id = "",
                        name = "text.pdf",
                        extension = "PDF",
                        size = null,
                        loadState = FileLoadState.Loaded("", ""),
                    ),
                    fileCallbacks = fileCallbacks
                )
            }
        }
    }
}
