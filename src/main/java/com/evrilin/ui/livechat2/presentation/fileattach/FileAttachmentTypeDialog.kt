/*
 * Shows a two-row picker for the attachment type, image first and file second. Each row is an
 * AttachmentTypeItem whose `enabled` flag controls both its colours and whether taps register. The
 * image row is always enabled; only the file row follows fileAttachmentEnabled.
 */
package com.evrilin.ui.livechat2.presentation.fileattach

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars

/**
 * The attachment type sheet: an image, or a file. The file row is shown dimmed and does nothing
 * while [fileAttachmentEnabled] is false. A tap hands the chosen type to [onFileAttachTypeSelected].
 */
@Composable
fun FileAttachmentTypeDialog(
    fileAttachmentEnabled: Boolean,
    onFileAttachTypeSelected: (FileAttachmentType) -> Unit,
) {
    // Both rows span the full width, and the column adds 8dp above the first row and below the
    // last.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The image row has no flag of its own, so an image can be chosen even when
        // fileAttachmentEnabled is false.
        AttachmentTypeItem(
            text = stringResource(R.string.attachment_type_image),
            iconRes = DesignR.drawable.ic_image,
            enabled = true,
            onClick = { onFileAttachTypeSelected(FileAttachmentType.IMAGE) },
        )
        // The click lambda is still passed when this row is disabled, but it never runs because
        // the clickable in AttachmentTypeItem is switched off.
        AttachmentTypeItem(
            text = stringResource(R.string.attachment_type_file),
            iconRes = DesignR.drawable.ic_attach,
            enabled = fileAttachmentEnabled,
            onClick = { onFileAttachTypeSelected(FileAttachmentType.FILE) },
        )
    }
}

/**
 * One picker row; `text` is used as both the title and the icon's content description.
 */
@Composable
private fun AttachmentTypeItem(
    text: String,
    @DrawableRes iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The title uses neutral500 when enabled and neutral300 when not, while the icon uses
    // neutral400 and neutral300, so a disabled row draws its icon and title in the same shade.
    val color: Color = if (enabled) EvriLinTheme.colorPalettes.neutral500 else EvriLinTheme.colorPalettes.neutral300
    // With enabled false, clickable ignores taps, so onClick cannot fire and the row gets no tap
    // feedback.
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick),
        contentLeft = { m ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = m.padding(end = 16.dp),
                tint = if (enabled) EvriLinTheme.colorPalettes.neutral400 else EvriLinTheme.colorPalettes.neutral300,
            )
        },
        title = text.toTextValueChars(),
        titleColor = color,
    )
}
