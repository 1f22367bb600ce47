/*
 * A Material check box whose check state can be locked: while the public preventCheck flag is
 * true, every setChecked call is dropped and the box keeps its current state.
 */
package com.evrilin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class PreventableCheckBox extends MaterialCheckBox {
    public boolean preventCheck;

    public PreventableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * When preventCheck is set to true, setChecked doesn't
     * have any effect on check state
     */
    public final boolean getPreventCheck() {
        return preventCheck;
    }

    @Override
    public void setChecked(boolean checked) {
        // A dropped call skips the superclass update entirely, so checked-change listeners are not
        // notified either.
        if (!preventCheck) super.setChecked(checked);
    }

    public final void setPreventCheck(boolean preventCheck) {
        this.preventCheck = preventCheck;
    }
}
