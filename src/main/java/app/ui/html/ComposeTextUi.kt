/*
 * Compose helpers that draw text and a header using the theme's colours and text styles. htmlText
 * parses an HTML string with the platform Html parser and copies its plain text into an
 * AnnotatedString. It then re-applies bold, italic, underline and foreground-colour spans as
 * SpanStyles before drawing the result with StyledText. themedSection stacks e_2.b, given a
 * back-arrow IconButton that calls onClick, above f_2.b in the divider colour, and
 * surfaceContainer wraps that section in themedSurface. titleText draws a string in the title
 * style with fixed vertical padding.
 */
package app.ui.html

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.StyledText
import app.ui.TextStyleDefaults
import app.ui.theme2.defaultShapes
import app.ui.theme2.themedSurface
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2

@Composable
fun htmlText(
    html: String,
    spaceAfter: Float = 4f,  // space above the text (dp)
) {
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    // The span offsets refer to this same string, so the start and end values read below can be
    // passed to the builder unchanged.
    val text = spanned.toString()
    val builder = AnnotatedString.Builder()
    builder.append(text)
    // Asking for Any returns every span kind; kinds not matched by the when below are dropped from
    // the output.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    spans.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        when (span) {
            is StyleSpan -> {
                // Style values other than bold, italic or bold-italic map to null and add no
                // style.
                val spanStyle = when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                if (spanStyle != null) {
                    builder.addStyle(spanStyle, start, end)
                }
            }
            is UnderlineSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start, end
            )
            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(color = Color(span.foregroundColor)),
                start, end
            )
        }
    }
    StyledText(
        text = builder.toAnnotatedString(),
        modifier = Modifier.padding(top = spaceAfter.dp),
        color = defaultShapes.current.textPrimary(),
        style = TextStyleDefaults.defaultProvider.current.bodyStyle,
    )
}

@Composable
fun themedSection(
    onClick: () -> Unit,
) {
    Column {
        e_2.b(
            navigationIcon = {
                IconButton(onClick = onClick) {
                    // A null contentDescription leaves the icon without an accessibility label.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            title = {},
            actions = null,
        )
        f_2.b(
            color = defaultShapes.current.divider(),
        )
    }
}

@Composable
fun surfaceContainer(
    onClick: () -> Unit,
) {
    themedSurface {
        themedSection(onClick)
    }
}

@Composable
fun titleText(text: String) {
    // The 24.dp top and 4.dp bottom padding separate the title from the content around it.
    StyledText(
        text = text,
        modifier = Modifier.padding(
            top = 24.dp,
            bottom = 4.dp
        ),
        color = defaultShapes.current.textPrimary(),
        style = TextStyleDefaults.defaultProvider.current.titleStyle
    )
}
