/*
 * Date-time field state. After the base binding step, it posts a CufErrorState built from whether
 * the current raw value is non-null. date names the same holder as mutableDate, and time the same
 * as mutableTime. timeZone and dateFormatter stay null here until set from outside.
 */
package drasarel;

import androidx.lifecycle.j0_2;

import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

import errors.CufErrorState;

import format.DateFormatter;

import java.util.SimpleTimeZone;

public final class DateTimeDrasaRelState extends EditCufsBaseFragment {
    public final j0_2 mutableDate = new j0_2();
    public final j0_2 date = mutableDate;
    public final j0_2 mutableTime = new j0_2();
    public final j0_2 time = mutableTime;
    public SimpleTimeZone timeZone;
    public DateFormatter dateFormatter;

    @Override
    public final void onFieldBound() {
        super.onFieldBound();
        CufErrorState state = new CufErrorState(((CufBo.Value.DateTime) getCurrentValue()).getRaw() != null, null);
        validationState.k(state);
    }
}
