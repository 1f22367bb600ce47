/*
 * Builds Compose pieces for editing a list of strings and for labelled toggle rows.
 * showSelectableList stacks showInputField over showItemList: typed text goes out through
 * onItemAdded, and each listed item's close button sends that item through itemSelected. The list
 * itself is not held here, so callers own it and must pass an updated items list to see additions
 * or removals. showCaption and showActionRow take their text color from LocalThemeFactory, and
 * showExclamationIcon draws a fixed-size drawable.
 */
package app.media.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.evrilin.R
import app.connection.ComposeSupport
import app.compose.field.ExpandableTextField
import app.compose.theme.LocalThemeFactory

@Composable
fun showExclamationIcon() {
    // Color.Unspecified skips tinting, so the drawable keeps its own colors at 20 by 20 dp.
    Icon(
        painter = ComposeSupport.loadVectorPainter(R.drawable.ic_exclamation_red, 0),
        contentDescription = null,
        modifier = Modifier.size(20.dp, 20.dp),
        tint = Color.Unspecified
    )
}

@Composable
fun showSelectableList(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String,
    placeholder: String,
    items: List<String>,
    selectable: Boolean = true,
    enabled: Boolean = true,
    onItemAdded: (String) -> Unit,
    itemSelected: (String) -> Unit
) {
    Column(modifier = modifier) {
        showInputField(title, subtitle, placeholder) { onItemAdded(it) }
        showItemList(items, enabled) { itemSelected(it) }
    }
}

@Composable
fun showItemList(
    items: List<String>,
    enabled: Boolean,
    itemSelected: (String) -> Unit
) {
    // Nothing is drawn for an empty list
    if (items.isEmpty()) return
    // FlowRow wraps entries onto further lines when the width runs out, with 8 dp gaps both ways.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp
    ) {
        items.forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = item)
                // Each button captures its own item, so a click reports exactly that string.
                showActionButton { itemSelected(item) }
            }
        }
    }
}

@Composable
fun showInputField(
    title: String?,
    subtitle: String,
    placeholder: String,
    itemAdded: (String) -> Unit
) {
    // The field text lives here and survives recomposition. It is never cleared after itemAdded
    // runs, so the caller gets the current text as is.
    val stateUnit = remember {
        mutableStateOf("")
    }
    ExpandableTextField(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        value = stateUnit.value,
        placeholder = placeholder,
        title = title,
        info = subtitle,
        trailingTitle = {
            TextButton(onClick = { itemAdded(stateUnit.value) }) {
                // A null title leaves this button with an empty label.
                Text(text = title.orEmpty())
            }
        },
        lines = 1,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                itemAdded(stateUnit.value)
            }
        ),
        singleLine = true,
        withTrailing = true,
        onValueChange = { stateUnit.value = it }
    )
}

@Composable
fun showActionButton(clicked: () -> Unit) {
    IconButton(onClick = { clicked() }) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
fun showCaption(modifier: Modifier = Modifier, title: String) {
    // The caller's modifier comes first, and the two paddings add up to 8 dp above and below and
    // 32 dp on each side.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(top = 8.dp, bottom = 8.dp)
            .padding(horizontal = 32.dp),
        color = LocalThemeFactory.current.textColor(),
        style = MaterialTheme.typography.subtitle1,
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun showActionRow(
    modifier: Modifier,
    action: String,
    enabled: Boolean,
    mediaSource: () -> Unit
) {
    val optional = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the label take all free width, which pushes the switch to the end.
        Text(
            text = action,
            modifier = Modifier.weight(1.0f),
            color = LocalThemeFactory.current.textColor(),
            style = MaterialTheme.typography.body1
        )
        // Let the switch keep its own size instead of the minimum touch target
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The switch only shows enabled and ignores the new checked value. For it to change,
            // mediaSource must lead the caller to pass a flipped enabled.
            Switch(
                checked = enabled,
                onCheckedChange = { mediaSource() }
            )
        }
    }
}
