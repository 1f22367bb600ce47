package com.evrilin.ui.livechat.navbar.account

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.R
import java.util.Locale

/**
 * The label is uppercased with the device's default locale, so its casing follows that locale's
 * rules.
 */
internal val AccountExpiredBadge: @Composable (Modifier) -> Unit = {
    Lozenge(
        modifier = it,
        color = EvriLinTheme.colorPalettes.neutral400,
        text = stringResource(R.string.account_label_expired).uppercase(Locale.getDefault()),
        size = LozengeSize.LARGE
    )
}

/**
 * An unspecified tint keeps the drawable's own colours. A null description means screen readers
 * skip the icon. The 24dp size is applied after the caller's modifier.
 */
internal val AccountPermissionRefresher: @Composable (Modifier) -> Unit = {
    Icon(
        painter = painterResource(com.evrilin.design.R.drawable.ic_exclamation_red),
        modifier = it
            .size(24.dp),
        tint = Color.Unspecified,
        contentDescription = null,
    )
}
