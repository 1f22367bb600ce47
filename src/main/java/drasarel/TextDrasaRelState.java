/*
 * Text field state. Each text change stores a copy of the current text value carrying the new
 * text, then posts a CufErrorState built from whether that text is not blank.
 */
package drasarel;

import com.evrilin.ui.profile.base.domain.bo.CufBo;

import errors.CufErrorState;

import text.StringUtils2;

public final class TextDrasaRelState extends BaseTextDrasaRelState {
    @Override
    public final void onTextChanged(String value) {
        // The value is stored before validation, so blank text is still saved and only the posted
        // state reflects it.
        setCurrentValue(((CufBo.Value.Text) getCurrentValue()).copy(value));
        CufErrorState state = new CufErrorState(!StringUtils2.isBlank(value), null);
        validationState.k(state);
    }
}
