/*
 * Draws the onboarding screen as a chat: questions show as bubbles beside a logo, given answers as
 * right-aligned bubbles, and a suggested answer as a button that shrinks when tapped and only then
 * reports the click. MessageList reverses the items into a bottom-anchored LazyColumn and wraps
 * each OnboardingStep in SlideFromBottom. It remembers which ids were already shown, so recreated
 * items skip the animation. AuthOnboardingScreen and SignInContent each pair a
 * DrawBehindCornersBackground fill with a Surface clipped to the same 32 dp top radius. Stepper
 * draws segmented progress, and a lifecycle hook sets the status bar color on resume and pause.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.android.ex.str
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.ex.Text
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars

@Suppress("LongMethod")
@Composable
internal fun AuthOnboardingScreen(
    vs: AuthOnboardingVs,
    onSignInClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // Runs before the theme so the status bar hook is registered whenever this screen is composed.
    SwitchSystemBarToDarkThemeIfNecessary()

    EvriLinTheme {
        // Emitted before the Surface, so where the two overlap the transparent, clipped Surface
        // draws on top and the black fill shows only in the regions shaped by the 32 dp corners.
        DrawBehindCornersBackground(
            modifier = Modifier.fillMaxSize(),
            color = Color.Black,
            topStart = BehindRoundedCorner.TopStart(size = 32.dp),
            topEnd = BehindRoundedCorner.TopEnd(size = 32.dp),
        )

        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = 32.dp,
                        topEnd = 32.dp,
                    )
                ),
            color = Color.Transparent,
        ) {
            AuthOnboardingScreenContent(
                vs = vs,
                onActionClick = onActionClick,
                onSignInClick = onSignInClick
            )
        }
    }
}

@Composable
internal fun OnboardingStep(
    index: Int,
    state: OnboardingItemVs,
    onActionClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only index 0 is fully opaque. In MessageList that is the last item of the original list,
        // shown at the bottom, so only the newest question is active.
        InOnboardingMessage(
            isActive = index == 0,
            modifier = Modifier.padding(
                start = 32.dp,
                end = 32.dp,
                top = 16.dp,
                bottom = 8.dp,
            ),
            vs = state.question,
        )

        when (state.action) {
            null -> Unit
            is OnboardingItemVs.Action.SuggestedAnswer -> {
                // The 80 dp start inset equals the 32 dp row padding plus the 40 dp logo and 8 dp
                // spacer of InOnboardingMessage, so the button starts where the question bubble
                // starts.
                OnboardingActionButton(
                    modifier = Modifier.padding(
                        start = 80.dp,
                        end = 32.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
                    answer = state.action,
                    onActionClick = onActionClick
                )
            }
            is OnboardingItemVs.Action.Answer -> {
                OutOnboardingMessage(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                    answer = state.action
                )
            }
        }
    }
}

@Suppress("LongParameterList", "CyclomaticComplexMethod")
@Composable
private fun DrawBehindCornersBackground(
    modifier: Modifier,
    color: Color,
    topStart: BehindRoundedCorner = BehindRoundedCorner.TopStart(),
    topEnd: BehindRoundedCorner = BehindRoundedCorner.TopEnd(),
    bottomStart: BehindRoundedCorner = BehindRoundedCorner.BottomStart(),
    bottomEnd: BehindRoundedCorner = BehindRoundedCorner.BottomEnd(),
) {
    // With every corner at 0 dp there is nothing to fill, so no Canvas is added at all.
    if (topStart.size == 0.dp && topEnd.size == 0.dp && bottomStart.size == 0.dp && bottomEnd.size == 0.dp) {
        return
    }

    // Read during composition because LocalDensity is a composition local; behindCorner needs it
    // to turn dp radii into pixels.
    val density: Density = LocalDensity.current
    Canvas(modifier = modifier) {
        // All corners go into one path. arcTo with forceMoveTo false joins each new arc to the
        // previous point with a straight line, so the corners form a single contour that close()
        // ends. Zero-size corners add nothing.
        val path = Path()
        path.behindCorner(size, density, topStart)
        path.behindCorner(size, density, topEnd)
        path.behindCorner(size, density, bottomStart)
        path.behindCorner(size, density, bottomEnd)
        path.close()
        drawPath(path, color)
    }
}

@Composable
private fun OutOnboardingMessage(
    modifier: Modifier = Modifier,
    answer: OnboardingItemVs.Action.Answer,
) {
    // Full width with 0.8 alpha, so a given answer is dimmed like inactive questions. The inner
    // bubble is pushed to the end edge.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .alpha(0.8f)
    ) {
        Box(
            contentAlignment = Alignment.TopEnd,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .background(
                    color = EvriLinTheme.colorPalettes.neutral,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .padding(
                    horizontal = 20.dp,
                    vertical = 12.dp,
                )
        ) {
            // The text is resolved with the current context and uppercased, then kept to one line
            // with an ellipsis.
            Text(
                value = answer.text
                    .getString(LocalContext.current)
                    .uppercase()
                    .toTextValueChars(),
                style = EvriLinTheme.typography.button,
                color = EvriLinTheme.colorPalettes.neutral500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun OnboardingActionButton(
    modifier: Modifier,
    answer: OnboardingItemVs.Action.SuggestedAnswer,
    onActionClick: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the tap state survives recomposition. It goes IDLE to PRESSED on tap and back
    // to IDLE once the callback has run.
    val state: MutableState<AuthActionButtonState> = remember { mutableStateOf(AuthActionButtonState.IDLE) }
    // The last suggestion keeps its full width instead of shrinking.
    val shouldAnimate = !answer.isLast

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // IDLE targets the full available width and PRESSED targets 20 dp, over 550 ms. The
        // listener runs after each animation ends, but it acts only when PRESSED: it calls
        // onActionClick and resets to IDLE, which grows the button back. That second finish sees
        // IDLE and does nothing, so the click reaches the caller about 550 ms after the tap. The
        // width still animates when shouldAnimate is false, so the last answer is delayed the same
        // way while staying full width.
        val width: Dp by animateDpAsState(
            targetValue = if (state.value == AuthActionButtonState.IDLE) maxWidth else 20.dp,
            animationSpec = tween(durationMillis = 550),
            finishedListener = {
                if (state.value == AuthActionButtonState.PRESSED) {
                    onActionClick()
                    state.value = AuthActionButtonState.IDLE
                }
            }
        )

        // The animated width is applied as a minimum width, not a fixed one.
        TextButton2(
            modifier = Modifier.widthIn(min = if (shouldAnimate) width else maxWidth),
            text = answer.text.getString(context),
            state = TextButtonState.Enabled,
            variant = OnboardingButtonVariant(authActionButtonState = state),
            paddingValues = PaddingValues(
                horizontal = 20.dp,
                vertical = 12.dp,
            ),
            onClick = {
                state.value = AuthActionButtonState.PRESSED
            },
        )
    }
}

@Composable
internal fun InOnboardingMessage(
    modifier: Modifier = Modifier,
    vs: OnboardingItemVs.Question,
    isActive: Boolean,
) {
    // The whole row, logo included, is dimmed to 0.8 unless active. Bottom alignment puts the logo
    // level with the bubble's lower edge.
    Row(
        modifier = modifier
            .alpha(if (isActive) 1f else 0.8f),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
        content = {
            Image(
                painter = painterResource(id = com.evrilin.design.R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = EvriLinTheme.colorPalettes.neutral,
                        shape = CircleShape
                    )
                    .border(
                        border = BorderStroke(
                            1.dp,
                            EvriLinTheme.colorPalettes.neutral200
                        ),
                        shape = CircleShape
                    )
                    .padding(6.dp)
            )

            Spacer(Modifier.width(8.dp))

            InMessage(vs)
        },
    )
}

@Composable
private fun InMessage(question: OnboardingItemVs.Question) {
    // Background and clip come before padding, so the 12 dp rounded bubble covers the 16 dp inset
    // around the title and description.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = EvriLinTheme.colorPalettes.neutral,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            value = question.title,
            style = EvriLinTheme.typography.h6,
            color = EvriLinTheme.colorPalettes.neutral500,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            value = question.description,
            style = EvriLinTheme.typography.body2,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
    }
}

@Composable
internal fun Stepper(
    modifier: Modifier = Modifier,
    steps: Int,
    progress: Int
) {
    Row(
        modifier = modifier
            .height(56.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.5f),
                        Color.Transparent
                    )
                )
            )
            .padding(horizontal = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each step is either full or empty. With steps = 3 and progress = 2, segments 1 and 2 are
        // filled and 3 is empty. steps = 0 draws nothing, and progress above steps fills every
        // segment.
        for (i in 1..steps) {
            val currentStepProgress = if (i <= progress) 1F else 0F
            LinearProgressIndicator(
                progress = currentStepProgress,
                modifier = Modifier
                    .weight(1F)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp)),
                color = EvriLinTheme.colorPalettes.neutral,
                backgroundColor = EvriLinTheme.colorPalettes.neutral.copy(
                    alpha = 0.3f
                )
            )

            // Gaps go only between segments, so n steps get n − 1 spacers.
            if (i != steps) Spacer(Modifier.width(8.dp))
        }
    }
}

@Composable
internal fun SlideFromBottom(
    initiallyVisible: Boolean = false,
    durationMillis: Int = 500,
    delayMillis: Int = 0,
    content: @Composable () -> Unit
) {
    // Remembered without keys, so initiallyVisible counts only when this state is first created.
    // Setting the target to true at once starts the expand, unless the state already starts
    // visible, in which case there is nothing to animate.
    val visibleState = remember {
        MutableTransitionState(initiallyVisible).apply { targetState = true }
    }
    // Content expands downward from its top edge after delayMillis.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = expandVertically(
            animationSpec = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
            ),
            expandFrom = Alignment.Top,
        )
    ) {
        content()
    }
}

@Suppress("LongMethod")
@Composable
internal fun SignInContent(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // The same modifier goes to the corner fill and the Surface, so both get the same bounds. The
    // fill uses brandedBlue300, the same color as the MessageList background.
    DrawBehindCornersBackground(
        modifier = modifier,
        color = EvriLinTheme.colorPalettes.brandedBlue300,
        topStart = BehindRoundedCorner.TopStart(size = 32.dp),
        topEnd = BehindRoundedCorner.TopEnd(size = 32.dp),
    )

    // Clip comes first so the neutral background is rounded. Padding comes last so the button sits
    // 32 dp in from the sides and top and 16 dp from the bottom.
    Surface(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 32.dp,
                    topEnd = 32.dp,
                )
            )
            .background(
                color = EvriLinTheme.colorPalettes.neutral
            )
            .padding(
                start = 32.dp,
                end = 32.dp,
                top = 32.dp,
                bottom = 16.dp,
            ),
        color = Color.Transparent,
    ) {
        TextButton2(
            text = context.str(R.string.btn_sign_in),
            state = TextButtonState.Enabled,
            variant = OnboardingSignInButtonVariant,
            onClick = onClick,
        )
    }
}

@Preview
@Composable
private fun InOnboardingMessagePreview() {
    // The non-breaking space keeps "and" and "not" on the same line when the title wraps.
    val vs = OnboardingItemVs.Question(
        title = "Would you like to always be on the go and\u00A0not lose leads?".toTextValueChars(),
        description = "Reply to your customers instantly, wherever you are.".toTextValueChars(),
    )
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.brandedBlue300)
                .padding(
                    horizontal = 32.dp,
                    vertical = 8.dp,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            InOnboardingMessage(
                isActive = false,
                vs = vs,
            )
        }
    }
}

@Preview
@Composable
private fun OutOnboardingMessagePreview() {
    val vs = OnboardingItemVs.Action.Answer(
        text = "Exactly".uppercase().toTextValueChars()
    )

    EvriLinTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EvriLinTheme.colorPalettes.brandedBlue300)
                .padding(
                    horizontal = 32.dp,
                    vertical = 8.dp,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            OutOnboardingMessage(
                answer = vs
            )
        }
    }
}

@Composable
internal fun MessageList(
    modifier: Modifier = Modifier,
    items: ImmutableList<OnboardingItemVs>,
    onActionClick: () -> Unit
) {
    // Ids of items already composed once. Adding an id that is already present gives an equal set,
    // and the state's default structural equality then skips a new recomposition.
    var itemsAnimated: Set<String> by remember {
        mutableStateOf<Set<String>>(mutableSetOf())
    }

    LazyColumn(
        modifier = modifier.background(EvriLinTheme.colorPalettes.brandedBlue300),
        contentPadding = PaddingValues(top = 56.dp, bottom = 16.dp),
        reverseLayout = true,
    ) {
        // Reversing the items and also reversing the layout keeps the original order top to
        // bottom. The last item becomes index 0 and sits at the bottom, where the list is
        // anchored. The 56 dp top padding equals the Stepper height.
        val reversed = items.reversed()

        // The key is id and index joined as a string, for example id "q1" at index 0 gives "q10".
        // Appending an item raises every older item's reversed index by one, so its key changes
        // and it is composed anew. The itemsAnimated check then lets it appear without animating
        // again.
        itemsIndexed(
            items = reversed,
            key = { index, item -> item.id + index }
        ) { index, item ->
            // Items that were already shown appear without the slide-in animation
            SlideFromBottom(initiallyVisible = item.id in itemsAnimated) {
                OnboardingStep(
                    index = index,
                    state = item,
                    onActionClick = onActionClick
                )
            }
            // Runs only after a successful composition, so an id is recorded once its item has
            // actually been shown.
            SideEffect {
                itemsAnimated = itemsAnimated + item.id
            }
        }
    }
}

@Composable
private fun SwitchSystemBarToDarkThemeIfNecessary() {
    val systemUiController = rememberSystemUiController()

    // Both lambdas are remembered per controller, so LifecycleEffects gets the same instances on
    // every recomposition. On resume the bar is black with light icons, and on pause it is set
    // back to transparent.
    val onResume = remember(systemUiController) {
        {
            systemUiController.setStatusBarColor(
                color = Color.Black,
                darkIcons = false,
            )
        }
    }

    val onPause = remember(systemUiController) {
        {
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
            )
        }
    }

    LifecycleEffects(onResume = onResume, onPause = onPause)
}

private fun Path.behindCorner(
    size: Size,
    density: Density,
    corner: BehindRoundedCorner
) {
    // A zero-size corner adds no segments to the shared path.
    if (corner.size == 0.dp) return

    // Converts dp to pixels by hand. For example, 32 dp at density 2.0 gives a 64 px radius.
    val radiusValue = corner.size.value * density.density

    // The corner type supplies the arc center and the two points that complete this corner's
    // outline, all from the canvas size and radius.
    val (cx, cy) = corner.type.centerPoint(size, radiusValue)
    val (x2, y2) = corner.type.firstPoint(size, radiusValue)
    val (x3, y3) = corner.type.secondPoint(size, radiusValue)

    // Adds a 90° arc on the circle of this radius around the center. Because forceMoveTo is false,
    // a line first joins the current point to the arc start.
    arcTo(
        rect = Rect(
            center = Offset(cx, cy),
            radius = radiusValue,
        ),
        startAngleDegrees = corner.type.startAngleDegree,
        sweepAngleDegrees = 90F,
        forceMoveTo = false,
    )
    // Two straight edges follow the arc, to the second point and then the first, before the next
    // corner or close() continues the contour.
    lineTo(x3, y3)
    lineTo(x2, y2)
}
