/*
 * Date field state. After the base binding step, it posts a CufErrorState built from whether the
 * current raw date is non-null. date and mutableDate name the same holder. timeZone and
 * dateFormatter stay null here until set from outside.
 */
package drasarel;

import androidx.lifecycle.j0_2;

import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

import errors.CufErrorState;

import format.DateFormatter;

import java.util.SimpleTimeZone;

public final class DateDrasaRelState extends EditCufsBaseFragment {
    public final j0_2 mutableDate = new j0_2();
    public final j0_2 date = mutableDate;
    public SimpleTimeZone timeZone;
    public DateFormatter dateFormatter;

    @Override
    public final void onFieldBound() {
        super.onFieldBound();
        CufErrorState state = new CufErrorState(((CufBo.Value.Date) getCurrentValue()).getRaw() != null, null);
        validationState.k(state);
    }
}
