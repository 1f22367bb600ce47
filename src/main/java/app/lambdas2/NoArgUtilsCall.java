/*
 * Dispatches, by an index fixed at construction, to one of thirty parameterless actions and
 * returns the result through the Kotlin Function0 interface. Most branches call static helpers,
 * but a few build values inline: a new keyboard entry with a fresh random id, the parameters for a
 * confirm-delete dialog, a fixed coordinate pair, and one branch that always throws. The index is
 * the only state, so an instance gives the same kind of result on every invoke.
 */
package app.lambdas2;

import app.util3.AppUtils;

import com.braze.storage.u0_2;
import com.braze.storage.u3_2;
import com.braze.storage.v0_2;
import com.braze.storage.w2_2;
import com.braze.storage.w_2;
import com.braze.storage.x1_2;
import com.braze.storage.y0_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.evrilin.common.presentation.AlertDialogParams;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.domain.entity.automation.KeyboardTypeBo;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsAction;

import kotlin.jvm.functions.Function0;

public final class NoArgUtilsCall implements Function0 {
    public final int caseIndex;

    public NoArgUtilsCall(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return u0_2.d();
            case 1:
                return u0_2.a();
            case 2:
                return u3_2.i();
            case 3:
                return u3_2.d();
            case 4:
                return u3_2.k();
            case 5:
                return u3_2.e();
            case 6:
                return u3_2.f();
            case 7:
                return v0_2.h();
            case 8:
                return v0_2.i();
            case 9:
                return v0_2.j();
            case 10:
                return v0_2.f();
            case 11:
                return v0_2.d();
            case 12:
                return w_2.a();
            case 13:
                return w_2.a("Failed to clear all data in file.");
            case 14:
                return w2_2.a();
            case 15:
                return w2_2.c();
            case 16:
                return w2_2.b();
            case 17:
                return x1_2.a();
            case 18:
                return x1_2.b();
            case 19:
                return x1_2.d();
            case 20:
                return y0_2.a();
            case 21:
                // Each invoke makes a new random UUID, so two calls on the same instance yield
                // keyboards with different ids. The URL type and the last field both start as
                // empty strings.
                return new KeyboardBo(AppUtils.randomUuid(), new KeyboardTypeBo.Url(""), "");
            case 22:
                // The four texts come from string resources through the same formatResource call
                // with an empty argument array. The accept and decline actions are the singleton
                // delete actions, so the dialog carries no per-call state.
                return new AlertDialogParams(TextViewBinder.formatResource(com.evrilin.R.string.automation_button_settings_delete_title, new Object[0], null, 6), TextViewBinder.formatResource(com.evrilin.R.string.automation_button_settings_delete_message, new Object[0], null, 6), TextViewBinder.formatResource(com.evrilin.R.string.automation_button_settings_delete_accept, new Object[0], null, 6), null, TextViewBinder.formatResource(com.evrilin.R.string.automation_button_settings_delete_decline, new Object[0], null, 6), ButtonSettingsAction.AcceptDeleteButton.INSTANCE, null, ButtonSettingsAction.DeclineDeleteButton.INSTANCE, 0, false, 840, null);
            case 23:
                // The coordinates are constants, so every invoke returns an equal pair.
                return new LatitudeLongitude(-23.55048562579162d, -46.63457344090213d);
            case 24:
                // Index 24 never returns a value: invoking it always throws IllegalStateException,
                // so a caller that picks it must expect the exception.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 25:
                return BrazeFileUtils.f();
            case 26:
                return BrazeFileUtils.k();
            case 27:
                return BrazeFileUtils.i();
            case 28:
                return BrazeFileUtils.l();
            default:
                return BrazeImageUtils.e();
        }
    }
}
