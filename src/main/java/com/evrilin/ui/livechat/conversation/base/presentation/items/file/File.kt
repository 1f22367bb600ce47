/*
 * Renders a chat file attachment as a row with a round loader control and, beside it, the file
 * name and a one-line caption. The file's load state is read twice: once to choose the loader's
 * look and once, on click, to choose one of the four callbacks. Both readings need to cover the
 * same set of states. The caption shows a decimal-unit size, or the extension when there is no
 * size.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file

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
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoader
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoaderState

@Composable
fun File(
    modifier: Modifier = Modifier,
    state: FileVs,
    loaderColor: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    loaderBackgroundColor: Color = LightColors.neutral400,
    loaderTintColor: Color = LightColors.neutral,
    nameColor: Color = EvriLinTheme.colorPalettes.neutral500,
    sizeColor: Color = EvriLinTheme.colorPalettes.neutral400,
    callbacks: FileCallbacks
) {
    val loadState = state.loadState
    // Idle shows a download arrow and Loaded shows a file icon. Uploading and Downloading both
    // show the same indeterminate spinner, and only DownloadingWithProgress passes its progress
    // through to the loader.
    val contentLoaderState = when (loadState) {
        is FileLoadState.Idle -> {
            ContentLoaderState.Idle(com.evrilin.design.R.drawable.ic_arrow_down)
        }
        is FileLoadState.Uploading -> ContentLoaderState.Loading
        is FileLoadState.Downloading -> ContentLoaderState.Loading
        is FileLoadState.DownloadingWithProgress -> ContentLoaderState.LoadingProgress(loadState.progress)
        is FileLoadState.Loaded -> {
            ContentLoaderState.Idle(com.evrilin.design.R.drawable.ic_file)
        }
    }
    // The context is taken during composition because getString on the size text needs it inside
    // the Column below.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click handler reads state.loadState into a local val, which lets each branch
        // smart-cast it and use that state's url or localUri.
        ContentLoader(
            state = contentLoaderState,
            color = loaderColor,
            backgroundColor = loaderBackgroundColor,
            iconTint = loaderTintColor,
            onClick = {
                when (val currentLoadState = state.loadState) {
                    is FileLoadState.Idle -> {
                        // An idle file starts a download, keyed by its url together with the
                        // display name.
                        callbacks.onDownloadFileClick(currentLoadState.url, state.name)
                    }

                    is FileLoadState.Uploading -> {
                        // Cancelling an upload is keyed by the item id, while both download
                        // branches below pass the url and name.
                        callbacks.onCancelUploadFileClick(state.id)
                    }

                    is FileLoadState.Downloading -> {
                        callbacks.onCancelDownloadFileClick(currentLoadState.url, state.name)
                    }

                    is FileLoadState.DownloadingWithProgress -> {
                        // Downloads with and without progress cancel in the same way.
                        callbacks.onCancelDownloadFileClick(currentLoadState.url, state.name)
                    }

                    is FileLoadState.Loaded -> {
                        // A loaded file opens from its local URI rather than from the remote url.
                        callbacks.onOpenFileClick(currentLoadState.localUri)
                    }
                }
            }
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                style = EvriLinTheme.typography.body1,
                text = state.name,
                color = nameColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Size takes precedence over extension, and the extension is used only when size is
            // null. When both are null, description is null and the caption row is left out
            // entirely.
            val description = state.size?.let { asFileSizeText(it).getString(context) }
                ?: state.extension?.let { stringResource(R.string.file_extension_description, it) }
            if (description != null) {
                Text(
                    style = EvriLinTheme.typography.caption,
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = sizeColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

// Sizes use decimal units: 1 KB = 1000 bytes.
private fun asFileSizeText(size: Long): TextValue2 {
    // Each branch uses integer division, so values truncate: 1999 becomes "1" with the kilobytes
    // string, and 1_500_000 becomes "1" with the megabytes string. Any size under 1000, including
    // a negative one, takes the bytes branch.
    return if (size < 1000) {
        R.string.bytes.toTextValueResource(size.toString())
    } else if (size < 1000_000) {
        R.string.kilobytes.toTextValueResource((size / 1000).toString())
    } else if (size < 1000_000_000) {
        R.string.megabytes.toTextValueResource((size / 1000_000).toString())
    } else {
        R.string.gigabytes.toTextValueResource((size / 1000_000_000).toString())
    }
}

@Preview
@Composable
fun FilePreview() {
    // The callbacks are no-ops, so tapping in the preview does nothing.
    val callbacks = object : FileCallbacks {
        override fun onDownloadFileClick(url: String, name: String) = Unit
        override fun onCancelUploadFileClick(id: String) = Unit
        override fun onCancelDownloadFileClick(url: String, name: String) = Unit
        override fun onOpenFileClick(uri: String) = Unit
    }
    EvriLinTheme {
        LiveChatTheme(colors = WhatsappLiveChatColors) {
            // With size 1_500_000 the caption uses the megabytes string with "1". The Idle state
            // shows the download-arrow icon.
            File(
                state = FileVs(
                    id = "1",
                    name = "document.pdf",
                    size = 1_500_000L,
                    extension = "pdf",
                    loadState = FileLoadState.Idle(url = "https://files.example/document.pdf")
                ),
                callbacks = callbacks
            )
        }
    }
}
