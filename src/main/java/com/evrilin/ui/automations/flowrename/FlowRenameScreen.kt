package com.evrilin.ui.automations.flowrename

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The rename screen of a flow: the name field and, in the app bar, back and the rename action.
 * A blank name shows the field error and disables the action; while the rename runs the action
 * shows its progress.
 */
@Composable
fun FlowRenameScreen(
    name: String,
    isLoading: Boolean,
    onNameChange: (String) -> Unit,
    onNavigationClick: () -> Unit,
    onRenameClick: () -> Unit,
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    title = null,
                    actions = {
                        ActionTextButton(
                            text = stringResource(R.string.flow_rename_action),
                            isEnabled = name.isNotBlank(),
                            isLoading = isLoading,
                            onClick = onRenameClick,
                        )
                    },
                    onNavigationIconClick = onNavigationClick,
                )
            }
        ) { paddings ->
            TextField(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxWidth()
                    .padding(16.dp),
                text = name,
                label = stringResource(R.string.flow_rename_field_title),
                errorText = stringResource(R.string.flow_rename_field_error).takeIf { name.isBlank() },
                onTextChange = onNameChange,
            )
        }
    }
}
