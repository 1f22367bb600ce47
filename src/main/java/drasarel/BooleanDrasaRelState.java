/*
 * Boolean field state. After the base binding step, it posts a CufErrorState built from whether
 * the current raw boolean is non-null, with null as the second argument. A current value of
 * another variant fails the cast.
 */
package drasarel;

import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

import errors.CufErrorState;

public final class BooleanDrasaRelState extends EditCufsBaseFragment {
    @Override
    public final void onFieldBound() {
        super.onFieldBound();
        CufErrorState state = new CufErrorState(((CufBo.Value.Boolean) getCurrentValue()).getRaw() != null, null);
        validationState.k(state);
    }
}
