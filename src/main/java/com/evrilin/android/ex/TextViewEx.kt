/*
 * Extension properties and functions set a TextView's text, colors, appearance, drawables and
 * input length, and turn parts of its text into clickable links. Most properties are write-only:
 * their getters throw and are deprecated at ERROR level, so any read fails to compile.
 * setTextWithActions formats a string resource with TextAction texts and passes each one that has
 * an action to highlightLink. linkifyHtml stores the text as a spannable, rewrites each URLSpan,
 * and then sets LinkMovementMethod so that the spans receive taps.
 */
package com.evrilin.android.ex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.Browser
import android.text.InputFilter
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

import kotlin.DeprecationLevel

// TextView
const val PHONE_PREFIX = "tel:"
const val EMAIL_PREFIX = "mailto:"

var TextView.textResourceId: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(@StringRes value) = setText(value)

var TextView.textColor: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setTextColor(value)

var TextView.textColorStateList: ColorStateList
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setTextColor(value)

/**
 * The color resource id is resolved through context.color before setTextColor receives it.
 */
var TextView.textColorRes: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(@ColorRes value) = setTextColor(context.color(value))

var TextView.linkTextColorRes: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(@ColorRes value) = setLinkTextColor(context.color(value))

/**
 * TextViewCompat applies the style resource on every supported API level.
 */
var TextView.textAppearance: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(@StyleRes value) = TextViewCompat.setTextAppearance(this, value)

var TextView.drawableTintList: ColorStateList?
    get() = TextViewCompat.getCompoundDrawableTintList(this)
    set(value) = TextViewCompat.setCompoundDrawableTintList(this, value)

var TextView.maxLength: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) {
        // Each assignment appends another LengthFilter without removing earlier ones, so after
        // setting 10 and then 20, both filters still apply.
        filters += InputFilter.LengthFilter(value)
    }

fun TextView.setCompoundDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    // A value of 0 leaves that side without a drawable, and intrinsic bounds size each drawable to
    // its own dimensions.
    setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.setTextWithActions(
    @StringRes textRes: Int,
    vararg args: TextAction
) {
    // The action texts become the format arguments in order, so with "Accept %1$s and %2$s" the
    // first TextAction fills %1$s.
    var text: CharSequence = context.getString(textRes, *args.map { it.text }.toTypedArray())

    // Each highlightLink call receives the text produced by the previous call, so the highlights
    // build up one after another.
    args
        .filter { it.action != null }
        .forEach {
            text = highlightLink(
                value = text,
                substr = it.text,
                click = null,
                onClick = it.action
            )
        }

    // Without LinkMovementMethod, clickable spans would not react to taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}

fun TextView.linkify(
    movementMethod: LinkMovementMethod,
    mask: Int = Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS or Linkify.PHONE_NUMBERS
) {
    // The default mask links email addresses, web URLs and phone numbers.
    this.movementMethod = movementMethod
    Linkify.addLinks(this, mask)
}

/**
 * By default, links open with an ACTION_VIEW intent tagged with this app's package name. If no app
 * can handle the link or the start is refused, the exception is caught and nothing happens.
 */
fun TextView.linkifyHtml(
    value: CharSequence,
    underline: Boolean = false,
    click: ((href: String) -> Unit)?,
    openLink: (href: String) -> Unit = {
        val uri = Uri.parse(it)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        // No app to handle the link: the click is ignored
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: SecurityException) {
        }
    }
) {
    // BufferType.SPANNABLE makes text return a Spannable, which the private linkifyHtml needs
    // before it rewrites any spans.
    setText(value, TextView.BufferType.SPANNABLE)
    linkifyHtml(underline, click, openLink)
    movementMethod = LinkMovementMethod.getInstance()
}

private fun TextView.linkifyHtml(
    underline: Boolean,
    click: ((href: String) -> Unit)?,
    openLink: (href: String) -> Unit
) {
    // Text that is not a Spannable is left unchanged.
    if (text is Spannable) {
        val text = text as Spannable
        val spans = text.getSpans(0, text.length, URLSpan::class.java)
        spans.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // Start, end and flags are read before removal so the replacement span covers the same
            // range with the same flags.
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            // openLink is used only when click is non-null. In that case a tap calls click(href)
            // first and then openLink(href). Otherwise a plain span keeps its default behavior of
            // opening the URL.
            val newSpan = if (click != null) {
                val onClickAction: () -> Unit = {
                    click(span.url)
                    openLink(span.url)
                }
                // underline picks URLSpan; otherwise URLSpanNoUnderline is used, in both branches.
                if (underline) object : URLSpan(span.url) {
                    override fun onClick(widget: View) = onClickAction()

                } else object : URLSpanNoUnderline(span.url) {
                    override fun onClick(widget: View) = onClickAction()
                }

            } else {
                if (underline) {
                    URLSpan(span.url)
                } else {
                    URLSpanNoUnderline(span.url)
                }
            }

            text.setSpan(newSpan, start, end, flags)
        }
    }
}
