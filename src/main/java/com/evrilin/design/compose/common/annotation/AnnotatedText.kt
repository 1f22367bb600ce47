/*
 * Renders plain text with clickable spans, where each span comes from an AnnotationMatcher, and
 * sends taps on those spans to the matchers. The matcher-based AnnotatedText builds the
 * AnnotatedString with annotateWith and wraps click callbacks that take a character offset.
 * InternalClickableText keeps the latest TextLayoutResult so that gesture positions can be turned
 * into those offsets. The Shortcut-based overload builds fixed mail, URL and phone matchers and
 * hands off to the matcher-based one. Long presses never look at annotations and only call
 * onLongClick.
 */
package com.evrilin.design.compose.common.annotation

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ex.annotateWith
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    matchers: List<AnnotationMatcher>,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    // annotateWith runs again on every recomposition, and its result is one of the keys of the
    // remembered click handler below.
    val annotatedString = text.annotateWith(color, matchers)
    val onInternalClick = remember(annotatedString, matchers, onClick) {
        { offset: Int ->
            val annotations = annotatedString.getStringAnnotations(offset, offset)
            // any stops at the first ClickableAnnotation that returns true, so the order of
            // matchers decides which one handles a tap when several match.
            val hasActionOnAnnotation = matchers
                .filterIsInstance<ClickableAnnotation>()
                .any { it.onAnnotationClick(annotations) }
            // onClick runs only when no clickable matcher reports that it handled the tap, so a
            // tap on a link does not also count as a tap on the whole text.
            if (!hasActionOnAnnotation) onClick()
        }
    }
    // The offset is dropped, so a long press on a link behaves the same as a long press anywhere
    // else.
    val onInternalLongClick = remember(onLongClick) {
        { _: Int ->
            onLongClick()
        }
    }
    InternalClickableText(
        modifier = modifier,
        text = annotatedString,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onInternalClick,
        onLongClick = onInternalLongClick,
    )
}

@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    linkColor: Color = color,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onShortcutClick: (Shortcut) -> Unit,
    onLongClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Remembering the list keeps its identity stable across recompositions, which lets the click
    // handler in the other overload stay remembered until linkColor, the callback or the context
    // changes.
    val matchers = remember(linkColor, onShortcutClick, context) {
        listOf(
            MailAnnotationMatcher(linkColor) {
                onShortcutClick(Shortcut.Email(it))
            },
            UrlAnnotationMatcher(linkColor) {
                onShortcutClick(Shortcut.Url(it))
            },
            PhoneAnnotationMatcher(context.applicationContext, linkColor) {
                onShortcutClick(Shortcut.Phone(it))
            },
        )
    }
    // onClick is not passed, so its default no-op applies and taps outside any matched span do
    // nothing.
    AnnotatedText(
        modifier = modifier,
        text = text,
        color = color,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        matchers = matchers,
        onLongClick = onLongClick,
    )
}

@Composable
private fun InternalClickableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit,
    onLongClick: (offset: Int) -> Unit,
) {
    // Holds the most recent layout; it is null until the first layout pass, and taps or long
    // presses before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick and onLongClick so the gesture detector restarts with the new handlers
    // instead of calling stale ones.
    val pressIndicator = Modifier.pointerInput(onClick, onLongClick) {
        // Both callbacks turn the pointer position into a character offset with the stored layout
        // before they call the handler.
        detectTapGestures(
            onLongPress = { pos: Offset ->
                layoutResult.value?.let { value ->
                    onLongClick(value.getOffsetForPosition(pos))
                }
            },
            onTap = { pos: Offset ->
                layoutResult.value?.let { value ->
                    onClick(value.getOffsetForPosition(pos))
                }
            },
        )
    }

    // The modifier from the caller comes first and the press detector is chained after it with
    // then.
    BasicText(
        text = text,
        modifier = modifier.then(pressIndicator),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

/**
 * Previews
 */
@Composable
@Preview(showBackground = true, name = "AnnotatedText")
fun AnnotatedTextPreview() {
    // Padding is shared by all three preview instances.
    val modifier = Modifier.padding(4.dp)
    EvriLinTheme {
        Column(
            Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // onShortcutClick is a no-op here, so tapping a link in the preview has no effect.
            AnnotatedText(
                modifier = modifier,
                text = "Our website is www.sample-site.example\n" +
                    "Our phone is +10005550100\n" +
                    "Our email is support@sample-site.example",
                color = EvriLinTheme.colorPalettes.neutral500,
                linkColor = EvriLinTheme.colorPalettes.brandedBlue300,
                onShortcutClick = {},
            )

            AnnotatedText(
                modifier = modifier,
                text = "Our website is www.sample-site.example\n" +
                    "Our phone is +10005550100\n" +
                    "Our email is support@sample-site.example",
                color = EvriLinTheme.colorPalettes.neutral500,
                linkColor = EvriLinTheme.colorPalettes.brandedBlue300,
                onShortcutClick = {},
            )

            AnnotatedText(
                modifier = modifier,
                text = "Our website is www.sample-site.example\n" +
                    "Our phone is +10005550100\n" +
                    "Our email is support@sample-site.example",
                color = EvriLinTheme.colorPalettes.neutral500,
                linkColor = EvriLinTheme.colorPalettes.brandedBlue300,
                onShortcutClick = {},
            )
        }
    }
}
