/*
 * Binds TextValue models to Android TextViews and builds TextValue instances from ints, char
 * sequences and string resources. bindText first sets visibility from whether a value is present,
 * then writes either resolved plain text or HTML parsed from it, and last applies the value's
 * TextStyle over that. The formatResource overloads all pass through the four-argument form, which
 * wraps each format argument as a TextValue so the resource text can be resolved later against a
 * Context.
 */
package com.evrilin.design.value;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import fonts.FontResolver;
import app.util5.UrlOpener;
import textutil.ExpandableText;
import com.evrilin.android.ex.ViewExKt;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class TextViewBinder {
    // Bit 2 of the mask means forceShow was not passed and defaults to true.
    public static void bindText(TextView textView, TextValue value, boolean forceShow, int i) {
        CharSequence text;
        if ((i & 2) != 0) {
            forceShow = true;
        }
        textView.getClass();
        // A present value makes the view visible; a null value hides it only when forceShow is
        // true and otherwise leaves visibility as it was.
        if (value != null) {
            ViewExKt.visible(textView, false);
        } else if (forceShow) {
            ViewExKt.gone(textView, false);
        }
        // A null value clears the text through the plain path.
        if (value == null || !value.isHtml()) {
            if (value != null) {
                Context context = textView.getContext();
                context.getClass();
                text = value.getText(context);
            } else {
                text = null;
            }
            textView.setText(text);
            CharSequence shownText = textView.getText();
            shownText.getClass();
        } else {
            Context context2 = textView.getContext();
            context2.getClass();
            // The resolved text is flattened with toString before parsing, so any spans it carried
            // are lost and only its HTML markup shapes the result.
            Spanned spannedFromHtml = Html.fromHtml(value.getText(context2).toString(), 63);
            spannedFromHtml.getClass();
            ExpandableText.setText(textView, spannedFromHtml, true, null, new UrlOpener(textView, 1));
        }
        // Style is applied after the text, and a null value or null style leaves the view's
        // current look.
        TextStyle style = value != null ? value.getStyle() : null;
        if (style != null) {
            Number appearance = style.getAppearance();
            if (appearance != null) {
                // Appearance comes first because a text appearance can reset color and typeface;
                // the color, link color and font set below then override it.
                textView.setTextAppearance(appearance.intValue());
            }
            Context context3 = textView.getContext();
            context3.getClass();
            ColorStateList colorSL = style.getColorSL(context3);
            if (colorSL != null) {
                textView.setTextColor(colorSL);
            }
            Context context4 = textView.getContext();
            context4.getClass();
            Number linkColor = style.getLinkColor(context4);
            if (linkColor != null) {
                textView.setLinkTextColor(linkColor.intValue());
            }
            Number font = style.getFont();
            if (font != null) {
                textView.setTypeface(FontResolver.getFont(textView.getContext(), font.intValue()));
            }
        }
    }

    public static TextValue.Chars charsFromInt(int i) {
        // Makes a decimal string with no style, for example 42 gives "42" and -7 gives "-7".
        return new TextValue.Chars(String.valueOf(i), null);
    }

    public static TextValue.Chars charsFromText(CharSequence charSequence) {
        // A null sequence throws NullPointerException.
        charSequence.getClass();
        return new TextValue.Chars(charSequence, null);
    }

    /** The string resource with no arguments and no style (the call form Kotlin callers use). */
    public static TextValue.Resource formatResource(int i) {
        // Mask 6 includes bit value 2, the only bit the four-argument form tests, so the style is
        // null.
        return formatResource(i, new Object[0], null, 6);
    }

    /** The string resource with its format arguments and no style. */
    public static TextValue.Resource formatResource(int i, Object... objArr) {
        // Mask 2 forces the style to null whatever the arguments are.
        return formatResource(i, objArr, null, 2);
    }

    public static TextValue.Resource formatResource(int i, Object[] objArr, TextStyle textStyle, int i2) {
        // When bit value 2 is set the given style is discarded; other mask bits have no effect.
        if ((i2 & 2) != 0) {
            textStyle = null;
        }
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            // A TextValue is kept as is, a String is wrapped as Chars, and anything else is
            // wrapped through toString, so arguments (5, "x") give Chars "5" and Chars "x"; a null
            // argument throws NullPointerException.
            TextValue value = obj instanceof TextValue ? (TextValue) obj : obj instanceof String ? new TextValue.Chars((CharSequence) obj, null) : charsFromText(obj.toString());
            arrayList.add(value);
        }
        TextValue[] values = (TextValue[]) arrayList.toArray(new TextValue[0]);
        return new TextValue.Resource(i, (TextValue[]) Arrays.copyOf(values, values.length), textStyle, false);
    }
}
