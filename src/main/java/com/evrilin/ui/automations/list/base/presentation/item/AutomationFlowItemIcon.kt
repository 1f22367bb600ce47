package com.evrilin.ui.automations.list.base.presentation.item

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue

// Overflow icon turned by 90 degrees for the item's options button.
internal val AutomationFlowItemIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier
            .size(40.dp)
            .rotate(90f)
            .padding(8.dp),
        value = R.drawable.ic_action_overflow.toImageValue(),
        tint = EvriLinTheme.colorPalettes.neutral300,
    )
}
