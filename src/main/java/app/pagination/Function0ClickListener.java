/*
 * Click listener that runs the stored Function0 on every click and ignores the clicked view; both
 * values of kind lead to the same invoke call.
 */
package app.pagination;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public Function0ClickListener(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
