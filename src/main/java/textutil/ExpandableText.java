package textutil;

import android.widget.TextView;

import com.evrilin.android.ex.TextViewExKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The JVM form the decompiled view binders call for com.evrilin.android.ex.linkifyHtml: sets the
 * (HTML) text with clickable links; click gets each tapped href first, openLink opens it.
 */
public final class ExpandableText {

    private ExpandableText() {
    }

    public static void setText(TextView textView, CharSequence value, boolean underline,
            Function1<? super String, Unit> click, Function1<? super String, Unit> openLink) {
        TextViewExKt.linkifyHtml(textView, value, underline, click, openLink);
    }
}
