/*
 * Adapter binder whose delegate is an ItemBinderDelegate fixed to type 0, the text-with-icon
 * branch.
 */
package app.menu2;

import adapter.AdapterBinder;

import kotlin.jvm.functions.Function1;

public final class TextWithIconDelegateAdapter extends AdapterBinder {
    public TextWithIconDelegateAdapter(Function1 function1) {
        super(new ItemBinderDelegate(function1, 0));
    }
}
