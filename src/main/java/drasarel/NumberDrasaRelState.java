/*
 * Number field state. Each text change stores a copy of the current number value carrying the new
 * text, then posts a CufErrorState built from whether that text is not blank.
 */
package drasarel;

import com.evrilin.ui.profile.base.domain.bo.CufBo;

import errors.CufErrorState;

import text.StringUtils2;

public final class NumberDrasaRelState extends BaseTextDrasaRelState {
    @Override
    public final void onTextChanged(String value) {
        // The cast requires the current value to be the Number variant. Any other variant throws
        // before anything is stored or posted.
        setCurrentValue(((CufBo.Value.Number) getCurrentValue()).copy(value));
        CufErrorState state = new CufErrorState(!StringUtils2.isBlank(value), null);
        validationState.k(state);
    }
}
