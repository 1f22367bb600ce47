/*
 * Draws a label-picking menu with a title, then the label rows or a loading placeholder, then an
 * action control at the bottom. Nothing here changes the state. renderLabelsMenu reads
 * LabelsMenuState and shows the rows only once the labels are Loaded. Each row's check change
 * reaches onLabelCheckedChange with that label's id, and the bottom control calls
 * onLabelsSaveClick. The control's ButtonState comes from the loaded flag and isSaving together.
 */
package app.labels.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo.Id as LabelId
import app.livechat.conversation.LabelsMenuState
import app.messaging.Loaded
import app.ui.button.ButtonState
import app.ui.skeleton.skeleton
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import kotlin.random.Random

internal object LabelsMenu {
    @Composable
    fun  renderLabelsMenu(
        modifier: Modifier = Modifier,
        state: LabelsMenuState,
        viewModel: LabelsMenuCallbacks
    ) {
        val labels = state.labels
        // Computed once and reused for both the list branch and the ButtonState choice, so the two
        // always agree.
        val isLoaded = labels is Loaded

        Column(
            modifier = modifier
        ) {
            Text(
                text = stringResource(R.string.conversation_labels_menu_title),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colors.primaryDefault,
                style = MaterialTheme.textStyles.primary.bold(),
            )

            if (isLoaded) {
                // The explicit cast only runs under the isLoaded check, so it cannot fail here.
                renderLabelList(items = (labels as Loaded).data) { id, isChecked ->
                    viewModel.onLabelCheckedChange(id, isChecked)
                }
            } else {
                renderSkeletonList()
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Branch order matters: isSaving only counts once the labels are loaded. For example,
            // not loaded with isSaving true still gives Disabled, while loaded with isSaving true
            // gives Loading.
            val buttonState = when {
                isLoaded && state.isSaving -> ButtonState.Loading
                isLoaded -> ButtonState.Enabled
                else -> ButtonState.Disabled
            }
            h5_2.k(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.conversation_labels_menu_action),
                state = buttonState,
            ) {
                viewModel.onLabelsSaveClick()
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    @Composable
    fun  renderLabelList(items: List<LabelsMenuItem>, onCheckedChange: (LabelId, Boolean) -> Unit) {
        // Each row's lambda captures its own item.id, so a row reports only the checked flag and
        // the id is added here.
        items.forEach { item ->
            renderLabelItem(item = item, onCheckedChange = { isChecked ->
                onCheckedChange(item.id, isChecked)
            })
        }
    }

    @Composable
    fun  renderLabelItem(modifier: Modifier = Modifier, item: LabelsMenuItem, onCheckedChange: (Boolean) -> Unit) {
        // Lets the checkbox keep its own size instead of the minimum touch target.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Row(
                modifier = modifier.padding(vertical = MaterialTheme.spaces.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An unavailable label shows a disabled checkbox but still shows its current
                // checked state.
                checkBox16(
                    isChecked = item.isSelected,
                    isEnabled = item.isAvailable,
                    onCheckedChange = onCheckedChange,
                )
                emojiText(text = item.emoji)
                Text(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spaces.base)
                        .weight(1f),
                    text = item.name,
                    style = MaterialTheme.textStyles.secondary,
                    color = if (item.isAvailable) {
                        MaterialTheme.colors.secondaryDefault
                    } else {
                        MaterialTheme.colors.accessTertiary
                    },
                )
            }
        }
    }

    @Composable
    fun  renderSkeletonList() {
        // Always three placeholder rows, each given its own index for the skeleton modifier.
        renderSkeletonRow(index = 0)
        renderSkeletonRow(index = 1)
        renderSkeletonRow(index = 2)
    }

    @Composable
    fun  renderSkeletonRow(index: Int, modifier: Modifier = Modifier) {
        // The random width is remembered, so it is chosen once per row and not re-rolled on
        // recomposition. The width falls between 120 and 159 dp, because nextInt's upper bound of
        // 40 is exclusive.
        val randomWidth = remember {
            mutableStateOf(120.dp + Random.nextInt(0, 40).dp)
        }

        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(24.dp).skeleton(index))
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.height(24.dp).width(randomWidth.value).skeleton(index))
            // The weighted spacer takes the remaining width, which pushes the last box to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.size(24.dp).skeleton(index))
        }
    }
}
