/*
 * Stateless singleton predicate that returns true only for a ProgressBar or a subclass of it, and
 * false for null or anything else.
 */
package app.stories.presentation;

import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

public final class ProgressBarFilter implements Function1 {
    public static final ProgressBarFilter INSTANCE = new ProgressBarFilter();

    @Override
    public final Object invoke(Object view) {
        return view instanceof ProgressBar;
    }
}
