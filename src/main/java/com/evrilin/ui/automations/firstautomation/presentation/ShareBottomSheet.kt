/*
 * Builds the content of a share sheet with two tappable rows, one to copy a link and one to share
 * a QR code. Each tap is passed straight to its callback, so the caller decides what copying or
 * sharing does. The rows sit in a column with a neutral background and 8 dp of padding above and
 * below.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueResource

@Composable
fun ShareBottomSheet(
    onCopyLinkClick: () -> Unit,
    onShareQrClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clickable modifier is handed to ListItem, so how much of the row responds to taps
        // depends on where ListItem applies it. contentLeft gets a modifier from ListItem and
        // sizes the icon to 24 dp.
        ListItem(
            modifier = Modifier.clickable { onCopyLinkClick() },
            contentLeft = { modifier ->
                Icon(
                    modifier = modifier.size(24.dp),
                    painter = painterResource(com.evrilin.R.drawable.ic_link),
                    contentDescription = null,
                    tint = EvriLinTheme.colorPalettes.neutral500
                )
            },
            title = com.evrilin.R.string.first_automation_copy_link_title.toTextValueResource()
        )
        // This row follows the copy-link row's pattern. The icon has a null contentDescription, so
        // the title resource is the only label for the row.
        ListItem(
            modifier = Modifier.clickable { onShareQrClick() },
            contentLeft = { modifier ->
                Icon(
                    modifier = modifier.size(24.dp),
                    painter = painterResource(com.evrilin.R.drawable.ic_qr_code),
                    contentDescription = null,
                    tint = EvriLinTheme.colorPalettes.neutral500
                )
            },
            title = com.evrilin.R.string.first_automation_share_qr_title.toTextValueResource()
        )
    }
}

/**
 * The preview passes empty lambdas, so tapping either row does nothing.
 */
@Preview
@Composable
fun ShareBottomSheetPreview() {
    EvriLinTheme {
        ShareBottomSheet(
            onCopyLinkClick = {},
            onShareQrClick = {}
        )
    }
}
