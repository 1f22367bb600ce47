@file:JvmName("ComposeComponentsKt")
@file:Suppress("UNCHECKED_CAST")

package app.compose5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold

/*
 * The screens' shared composables under the names the decompiled (Java) screen lambdas call them by
 * (ComposeComponentsKt.X(args..., composer, changed, defaults)); each hands on to the design system's own
 * composable it stands for. The slot lambdas come as the runtime's function objects (Function2/Function3).
 */

/** The screen scaffold: [topBar] above [content], on the transparent scaffold with the given [state]. */
@Composable
fun ThemedSurface(
    modifier: Modifier? = Modifier,
    state: ScaffoldState? = null,
    topBar: Function2<*, *, *>? = null,
    bottomBar: Function2<*, *, *>? = null,
    content: Function3<*, *, *, *>,
) {
    TransparentScaffold(
        modifier = modifier ?: Modifier,
        state = state ?: rememberScaffoldState(),
        topBar = (topBar as (@Composable () -> Unit)?) ?: {},
        bottomBar = (bottomBar as (@Composable () -> Unit)?) ?: {},
        content = content as @Composable (PaddingValues) -> Unit,
    )
}

/** The screen's main action: a text button with [text], clickable when [enabled], with a spinner while [loading]. */
@Composable
fun SelectableLabel(text: String, enabled: Boolean, loading: Boolean = false, onClick: () -> Unit) {
    ActionTextButton(text = text, isEnabled = enabled, isLoading = loading, onClick = onClick)
}

/**
 * The screen's top bar: [title], the [navigationIcon] (back arrow unless given) calling [onNavigationClick],
 * the [actions] at the end, lifted by [elevation] dp; the title is centred when [centerTitle].
 */
@Composable
fun ClosableChip(
    title: String?,
    elevation: Float = 0f,
    navigationIcon: Painter?,
    centerTitle: Boolean = false,
    onNavigationClick: () -> Unit,
    actions: Function3<*, *, *, *>? = null,
) {
    Surface(shadowElevation = elevation.dp) {
        TopAppBar(
            title = title,
            onNavigationIconClick = onNavigationClick,
            navigationIcon = navigationIcon ?: painterResource(R.drawable.ic_arrow_left),
            centerTitle = centerTitle,
            actions = (actions as (@Composable RowScope.() -> Unit)?) ?: {},
        )
    }
}

/** [ThemedSurface] under the name other screens call it by (same arguments). */
@Composable
fun ScreenScaffold(
    modifier: Modifier? = Modifier,
    state: ScaffoldState? = null,
    topBar: Function2<*, *, *>? = null,
    bottomBar: Function2<*, *, *>? = null,
    content: Function3<*, *, *, *>,
) = ThemedSurface(modifier, state, topBar, bottomBar, content)

/** [ThemedSurface] as the dialogs' screens call it (same arguments). */
@Composable
fun AppDialog(
    modifier: Modifier? = Modifier,
    state: ScaffoldState? = null,
    topBar: Function2<*, *, *>? = null,
    bottomBar: Function2<*, *, *>? = null,
    content: Function3<*, *, *, *>,
) = ThemedSurface(modifier, state, topBar, bottomBar, content)

/**
 * The empty/first-use section: image, title, subtitle and up to two actions, = the design Placeholder. The callers
 * pass Placeholder's own default mask (bit 2 = its imageTint, which they leave out; bit 7 = imageSize), so this one
 * takes the composer itself and runs Placeholder in it.
 */
fun FormSection(
    modifier: Modifier?,
    iconRes: Int?,
    title: String?,
    subtitle: String?,
    primary: PlaceholderAction?,
    secondary: PlaceholderAction?,
    imageSize: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val size = if (defaults and 128 != 0) 48f else imageSize
    val section: @Composable () -> Unit = {
        Placeholder(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            imageRes = iconRes,
            title = title,
            subtitle = subtitle,
            primaryAction = primary?.toDesign(),
            secondaryAction = secondary?.toDesign(),
            imageSize = size.dp,
        )
    }
    // 1 = the force bit: the section always runs when the caller does.
    (section as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
}

/** The screen's action as the design Placeholder takes it (same state and width names). */
private fun PlaceholderAction.toDesign() = com.evrilin.design.compose.component.PlaceholderAction(
    text = text,
    state = TextButtonState.valueOf(state.name),
    constraints = Constraints.valueOf(constraints.name),
    onClick = onClick,
)
