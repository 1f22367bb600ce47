/*
 * Renders a file attachment as a row with a ContentLoader button on the left, then the file name
 * and an optional one-line detail. The button's look and its click action both come from the
 * file's FileLoadState. That state is read twice: once to build the ContentLoaderState and again
 * inside onClick to pick a FileCallbacks method, so the two when blocks must be kept in step when
 * a load state is added or changed. asFileSizeText turns the byte count into unit text, and
 * FilePreview shows an Idle file under the live chat theme.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoader
import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoaderState

/**
 * The progress and text colours default to the current theme palette, while the icon and icon
 * background default to fixed LightColors values, so callers on other backgrounds may need to pass
 * the icon tints explicitly.
 */
@Composable
fun File(
    modifier: Modifier = Modifier,
    state: FileVs,
    progressTint: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    iconTint: Color = LightColors.neutral400,
    iconBackgroundTint: Color = LightColors.neutral,
    primaryTextColor: Color = EvriLinTheme.colorPalettes.neutral500,
    secondaryTextColor: Color = EvriLinTheme.colorPalettes.neutral400,
    callbacks: FileCallbacks
) {
    val context = LocalContext.current

    // Uploading and Downloading both become the indeterminate Loading state, and only
    // DownloadingWithProgress carries a progress value. Idle shows a download arrow and Loaded
    // shows a view icon, so the same Idle loader state stands for two different actions.
    val loaderState: ContentLoaderState = when (val loadState = state.loadState) {
        is FileLoadState.Idle -> ContentLoaderState.Idle(
            idleIcon = com.evrilin.design.R.drawable.ic_arrow_down
        )
        is FileLoadState.Uploading -> ContentLoaderState.Loading
        is FileLoadState.Downloading -> ContentLoaderState.Loading
        is FileLoadState.DownloadingWithProgress -> ContentLoaderState.LoadingProgress(
            progress = loadState.progress
        )
        is FileLoadState.Loaded -> ContentLoaderState.Idle(
            idleIcon = R.drawable.ic_file_view
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click reads loadState again rather than reusing loaderState, because the action
        // needs data the loader state drops. Idle starts a download by url and name, Uploading
        // cancels by the message id, both download states cancel by url and name, and Loaded opens
        // localUri.
        ContentLoader(
            state = loaderState,
            progressTint = progressTint,
            iconTint = iconTint,
            backgroundTint = iconBackgroundTint,
            onClick = {
                when (val loadState = state.loadState) {
                    is FileLoadState.Idle -> callbacks.onDownloadFileClick(state.loadState.url, state.name)
                    is FileLoadState.Uploading -> callbacks.onCancelUploadFileClick(state.id)
                    is FileLoadState.Downloading -> callbacks.onCancelDownloadFileClick(state.loadState.url, state.name)
                    is FileLoadState.DownloadingWithProgress -> callbacks.onCancelDownloadFileClick(state.loadState.url, state.name)
                    is FileLoadState.Loaded -> callbacks.onOpenFileClick(loadState.localUri)
                }
            }
        )

        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.name,
                color = primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvriLinTheme.typography.body1
            )
            // Size wins over extension, so a file that has both shows only its size. With neither,
            // fileInfo is null and no second line is drawn. For example, a size of 1_024 gives the
            // kilobytes string with "1".
            val fileInfo: String? = when {
                state.size != null -> getString(asFileSizeText(state.size), context)
                state.extension != null -> stringResource(R.string.file_extension_description, state.extension)
                else -> null
            }
            // The whole Text, including its 4dp top padding, is skipped when there is no detail,
            // so the name stays vertically centred next to the loader.
            if (fileInfo != null) {
                Text(
                    text = fileInfo,
                    modifier = Modifier.padding(top = 4.dp),
                    color = secondaryTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EvriLinTheme.typography.caption
                )
            }
        }
    }
}

@Preview
@Composable
fun FilePreview() {
    // No-op callbacks let the preview render without a host screen handling clicks.
    val callbacks = object : FileCallbacks {
        override fun onDownloadFileClick(url: String, name: String) = Unit
        override fun onCancelUploadFileClick(messageId: String) = Unit
        override fun onCancelDownloadFileClick(url: String, name: String) = Unit
        override fun onOpenFileClick(uri: String) = Unit
    }

    EvriLinTheme {
        LiveChatTheme(WhatsappLiveChatColors) {
            // The preview has a size of 1_024, so it exercises the size branch rather than the
            // extension line.
            File(
                state = FileVs(
                    id = "1",
                    name = "document.pdf",
                    extension = "pdf",
                    size = 1_024L,
                    loadState = FileLoadState.Idle(url = "https://files.example/document.pdf")
                ),
                callbacks = callbacks
            )
        }
    }
}

/**
 * The thresholds are decimal (powers of 1000), and integer division truncates. For example, 1_024
 * gives 1 kilobyte, 999_999 gives 999 kilobytes and 1_500_000 gives 1 megabyte. Anything at or
 * above 1_000_000_000 is shown in gigabytes with no higher unit.
 */
private fun asFileSizeText(size: Long): TextValue2 {
    return when {
        size < 1_000L -> toTextValueResource(R.string.bytes, size.toString())
        size < 1_000_000L -> toTextValueResource(R.string.kilobytes, (size / 1_000).toString())
        size < 1_000_000_000L -> toTextValueResource(R.string.megabytes, (size / 1_000_000).toString())
        else -> toTextValueResource(R.string.gigabytes, (size / 1_000_000_000).toString())
    }
}
