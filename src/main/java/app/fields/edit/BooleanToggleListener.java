/*
 * Checked-change listener for a boolean field view. When a button becomes checked, it reads the
 * view model's BooleanDrasaRelState, replaces the current Boolean value with a copy holding true
 * in mode 0 or false in any other mode, and then sets screenState to a new CufErrorState(true,
 * null).
 */
package app.fields.edit;

import android.widget.CompoundButton;

import app.cuf.state.CufErrorState;
import drasarel.BooleanDrasaRelState;
import com.evrilin.ui.profile.base.domain.bo.CufBo;

public final class BooleanToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the value written: 0 writes true, and anything else writes false.
     */
    public final int mode;
    public final BooleanCufView delegate;

    public BooleanToggleListener(BooleanCufView delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                // Only the change to checked acts; an uncheck event returns at once and leaves the
                // state untouched.
                if (!isChecked) return;

                BooleanDrasaRelState state = (BooleanDrasaRelState) delegate.viewModel.getValue();

                CufBo.Value.Boolean originalCuf = (CufBo.Value.Boolean) state.currentValue();
                // copy(true) builds a new value instead of changing the current one, and that new
                // value is what updateValue receives.
                CufBo.Value.Boolean modifiedCuf = originalCuf.copy(true);

                state.updateValue(modifiedCuf);

                CufErrorState newError = new CufErrorState(true, null);

                state.screenState.setValue(newError);
                return;
            }
            default: {
                if (!isChecked) return;

                BooleanDrasaRelState state = (BooleanDrasaRelState) delegate.viewModel.getValue();

                CufBo.Value.Boolean originalCuf = (CufBo.Value.Boolean) state.currentValue();
                CufBo.Value.Boolean modifiedCuf = originalCuf.copy(false);

                state.updateValue(modifiedCuf);

                CufErrorState newError = new CufErrorState(true, null);

                state.screenState.setValue(newError);
                return;
            }
        }
    }
}
