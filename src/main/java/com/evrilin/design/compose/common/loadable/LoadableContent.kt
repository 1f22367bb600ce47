/*
 * LoadableContent shows a centered progress indicator while the state is Loading, and calls the
 * content lambda with the loaded value once the state is Content. With animated set, two
 * AnimatedVisibility blocks fade the indicator and the content in and out, each driven by its own
 * test of the state. Without it, a when picks one child and nothing fades. The preview renders
 * four 86 dp cells: plain and animated, each in the loaded and the loading state.
 */
package com.evrilin.design.compose.common.loadable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Content loader for any initial data download.
 * @param state State of the content
 * @param animated True if you want to animate state changes of [state]
 * @param loaderSize Size of default loading indicator
 * @param loaderColor Color of default loading indicator
 * @param content Content that displayed when is in [LoadableContentVs2.Content] state
 */
@Composable
fun <T> LoadableContent(
    modifier: Modifier = Modifier,
    state: LoadableContentVs2<T>,
    animated: Boolean = false,
    loaderSize: Dp = 24.dp,
    loaderColor: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    content: @Composable BoxScope.(value: T) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both AnimatedVisibility wrappers stay in the Box whatever the state, so each can still
        // play its exit fade after the state changes.
        if (animated) {
            AnimatedVisibility(
                visible = state == LoadableContentVs2.Loading,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(loaderSize).align(Alignment.Center),
                    color = loaderColor,
                )
            }
            // The wrapper is aligned to the Box center, so animated content sits centered, while
            // the non-animated branch leaves it at the Box's TopStart alignment.
            AnimatedVisibility(
                visible = state is LoadableContentVs2.Content<T>,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The repeated type check smart-casts state so value can be read; while the state
                // is Loading, nothing is called inside this wrapper.
                if (state is LoadableContentVs2.Content<T>) {
                    content(state.value)
                }
            }
        } else {
            // The sealed type has only Loading and Content, so exactly one branch runs and the
            // other child is not composed at all.
            when (state) {
                (LoadableContentVs2.Loading) -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(loaderSize).align(Alignment.Center),
                        color = loaderColor,
                    )
                }
                is LoadableContentVs2.Content<T> -> {
                    content(state.value)
                }
            }
        }
    }
}

@Preview
@Composable
fun LoadableContentPreview() {
    EvriLinTheme {
        val stateLoading = LoadableContentVs2.Loading
        // The String argument makes this a Content<String>, and its value is the text shown in
        // both loaded cells.
        val stateContent = LoadableContentVs2.Content("Loaded data")

        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = "LoadableContent")
                    // The state is Content, so the indicator is never drawn and loaderSize has no
                    // visible effect in this cell.
                    LoadableContent(
                        modifier = Modifier.size(86.dp),
                        state = stateContent,
                        loaderSize = 18.dp
                    ) {
                        Text(
                            text = stateContent.value.toString()
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = "with progress")
                    // The state is Loading, so the empty content lambda is never invoked and only
                    // the orange indicator appears.
                    LoadableContent(
                        modifier = Modifier.size(86.dp),
                        state = stateLoading,
                        loaderSize = 18.dp,
                        loaderColor = EvriLinTheme.colorPalettes.brandedOrange300
                    ) {
                    }
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = "Animated content")
                    // The animated flag routes rendering through the fade wrappers, so the content
                    // appears centered instead of top-start.
                    LoadableContent(
                        modifier = Modifier
                            .size(86.dp),
                        state = stateContent,
                        loaderSize = 18.dp,
                        animated = true
                    ) {
                        Text(
                            text = stateContent.value.toString()
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = "Animated progress")
                    // An animated Loading state fades in the indicator with the default
                    // loaderColor, since none is passed.
                    LoadableContent(
                        modifier = Modifier
                            .size(86.dp),
                        state = stateLoading,
                        loaderSize = 18.dp,
                        animated = true
                    ) {
                    }
                }
            }
        }
    }
}
