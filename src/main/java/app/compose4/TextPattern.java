/*
 * Holds a source text, a Regex, a PatternStyle and two callbacks in final fields, with no logic of
 * its own.
 */
package app.compose4;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import textstyle.PatternStyle;

public final class TextPattern {
    public final PatternStyle formatter;
    public final Function1 onMatch;
    public final Regex regex;
    public final String text;
    public final Function1 onMismatch;

    public TextPattern(String text, Regex regex, PatternStyle formatter, Function1 onMatch, Function1 onMismatch) {
        this.text = text;
        this.regex = regex;
        this.formatter = formatter;
        this.onMatch = onMatch;
        this.onMismatch = onMismatch;
    }
}
