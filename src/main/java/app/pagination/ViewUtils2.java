/*
 * applyTo runs a function on a view after checking both for null, throwing NullPointerException if
 * either is null.
 */
package app.pagination;

import android.view.View;

import kotlin.jvm.functions.Function1;

public abstract class ViewUtils2 {
    public static final void applyTo(View view, Function1 function1) {
        view.getClass();
        function1.getClass();
        function1.invoke(view);
    }
}
