/*
 * Handles clicks and menu results on the developer settings screen for DevSettingsViewModel, with
 * the behaviour picked by the kind code given at construction. Row clicks (kinds 0 to 5 and the
 * default) get a ValueSettingVs. Depending on the kind they open a menu through NavigateToMenu or
 * NavigateToStringToggleMenu, ask the view model for a toggle menu with a new DevSettingsActions
 * as its result callback, or navigate up. Result callbacks (kinds 6 to 9) get a decision and write
 * it to the ApiEndpointStore preferences behind viewModel.mapper, or, for kind 7, dispatch a flow
 * and show a snackbar. Rows chain to results in fixed pairs: kind 4 to 9, 3 to 8, 5 to 6, 1 to 7.
 */
package app.devsettings;

import app.channels.events.SnackbarAction;
import app.chat.compose.DispatchFlow;
import app.collections2.AppUtils;
import app.errors.ErrorReporter2;
import app.flow8.EventChannel;
import app.flow9.BroadcastRegistrar;
import app.inbox.ApiEndpointStore;
import app.lists.CollectionUtils;
import collections.ListUtils;
import app.livedata.EventSendersKt;
import app.setting.ValueSettingVs;
import app.tasks2.FlowMerge;

import androidx.lifecycle.x0_2;

import com.evrilin.R;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;
import com.evrilin.data.api.endpoint.ApiEndpoint;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.dev.domain.BooleanToggleDecision;
import com.evrilin.ui.dev.domain.StringToggleDecision;
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemVs;
import com.evrilin.ui.menu.CustomMenuArgs;

import app.flow8.a2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DevSettingsActions implements Function1 {

    /**
     * The numeric suffixes of the private invoke methods do not match these codes. For example,
     * kind 0 runs invoke10 and kind 9 runs invoke5.
     */
    public final int kind;

    public final DevSettingsViewModel viewModel;

    public DevSettingsActions(DevSettingsViewModel devSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = devSettingsViewModel;
    }

    /**
     * A Remote decision clears the FrontVersion preference by writing null, and a Local decision
     * writes its value. Any other subtype is reported through ErrorReporter2 and returns null
     * instead of Unit, writing nothing.
     */
    private Unit invoke1(StringToggleDecision decision) {
        decision.getClass();
        if (decision instanceof StringToggleDecision.Remote) {
            ((ApiEndpointStore) this.viewModel.mapper).preferences.putString("FrontVersion", null);
        } else {
            if (!(decision instanceof StringToggleDecision.Local)) {
                ErrorReporter2.report();
                return null;
            }

            ((ApiEndpointStore) this.viewModel.mapper).preferences.putString("FrontVersion", ((StringToggleDecision.Local) decision).getValue());
        }

        return Unit.a;
    }

    /**
     * Opens a one-field text menu that is pre-filled with the current customUrlState value. The
     * "custom endpoint url" string is the key DevSettingsResultHandler kind 1 looks up in the
     * result bundle, so the two must change together.
     */
    private Unit invoke10(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        CustomMenuArgs customMenuArgs = new CustomMenuArgs("custom endpoint url", TextViewBinder.formatResource(R.string.dev_settings_custom_dev_url_title, new Object[0], null, 6), null, AppUtils.singletonListOf(new EditTextItemVs(null, null, null, null, TextViewBinder.charsFromText((String) ((ApiEndpointStore) this.viewModel.mapper).customUrlState.state.getValue()), 15, null)), 4, null);
        EventSendersKt.sendEvent(this.viewModel, new NavigateToStringToggleMenu(customMenuArgs));
        return Unit.a;
    }

    /**
     * Builds the endpoint picker: one item per bundled ApiEndpoint, then a final
     * CustomDevApiEndpoint made from the current custom URL. With three bundled endpoints the menu
     * therefore shows four items. The "endpoint" string matches the key DevSettingsResultHandler
     * kind 0 reads.
     */
    private Unit invoke11(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        TextValue.Resource resource = TextViewBinder.formatResource(R.string.dev_settings_endpoint_title, new Object[0], null, 6);
        Iterable endpoints = (List) ApiEndpoint.BUNDLED_VALUES$delegate.getValue();
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(endpoints, 10));
        for (ApiEndpoint endpoint : (Iterable<ApiEndpoint>) endpoints) {
            TextValue.Chars chars = TextViewBinder.charsFromText(endpoint.getName());
            list.add(new TextWithIconItemVs(null, endpoint, null, null, chars, null, null, null, false, 493, null));
        }
        ApiEndpoint customEndpoint = new ApiEndpoint.CustomDevApiEndpoint((String) ((ApiEndpointStore) this.viewModel.mapper).customUrlState.state.getValue());
        TextValue.Chars chars = TextViewBinder.charsFromText(customEndpoint.getName());
        ArrayList items = ListUtils.plus(list, new TextWithIconItemVs(null, customEndpoint, null, null, chars, null, null, null, false, 493, null));
        EventSendersKt.sendEvent(this.viewModel, new NavigateToMenu(new CustomMenuArgs("endpoint", resource, null, items, 4, null)));
        return Unit.a;
    }

    /**
     * The clicked row is only null-checked; the action is the same for any row.
     */
    private Unit invoke2(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        this.viewModel.navigator.navigate(NavigateUp.INSTANCE);
        return Unit.a;
    }

    /**
     * The menu's result comes back through kind 9 and is stored as WaitForDebugger. The true flag
     * differs from the false that ToggleSettingHandler passes.
     */
    private Unit invoke4(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        DevSettingsViewModel devSettingsViewModel = this.viewModel;
        devSettingsViewModel.showBooleanToggleMenu(new DevSettingsActions(devSettingsViewModel, 9), true);
        return Unit.a;
    }

    /**
     * The toggle value is cast to Boolean and unboxed, so a null value throws NullPointerException
     * before the preference is written.
     */
    private Unit invoke5(BooleanToggleDecision decision) {
        decision.getClass();

        boolean booleanValue = (Boolean) decision.toToggle().value;
        ((ApiEndpointStore) this.viewModel.mapper).preferences.putBoolean("WaitForDebugger", booleanValue);

        return Unit.a;
    }

    /**
     * Same unboxing rule as invoke5, but the value is stored under AnalyticsAsPush.
     */
    private Unit invoke6(BooleanToggleDecision decision) {
        decision.getClass();

        boolean booleanValue = (Boolean) decision.toToggle().value;
        ((ApiEndpointStore) this.viewModel.mapper).preferences.putBoolean("AnalyticsAsPush", booleanValue);

        return Unit.a;
    }

    /**
     * The string menu's result is handled by kind 6, which writes FrontVersion.
     */
    private Unit invoke7(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        DevSettingsViewModel devSettingsViewModel = this.viewModel;
        devSettingsViewModel.showStringToggleMenu(new DevSettingsActions(devSettingsViewModel, 6));
        return Unit.a;
    }

    /**
     * The string menu's result is handled by kind 7, which runs invoke12.
     */
    private Unit invoke8(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        DevSettingsViewModel devSettingsViewModel = this.viewModel;
        devSettingsViewModel.showStringToggleMenu(new DevSettingsActions(devSettingsViewModel, 7));
        return Unit.a;
    }

    /**
     * The boolean menu's result is handled by kind 8, which stores AnalyticsAsPush.
     */
    private Unit invoke9(ValueSettingVs valueSettingVs) {
        valueSettingVs.getClass();
        DevSettingsViewModel devSettingsViewModel = this.viewModel;
        devSettingsViewModel.showBooleanToggleMenu(new DevSettingsActions(devSettingsViewModel, 8), true);
        return Unit.a;
    }

    /**
     * Wraps the menu router's FlowMerge holder and a ButtonItemComponent carrying this decision in
     * a DispatchFlow and hands it on. It then sends Unit through the router's EventChannel and
     * shows the bearer token disclaimer as a snackbar.
     */
    private Unit invoke12(StringToggleDecision decision) {
        decision.getClass();
        BroadcastRegistrar broadcastRegistrar = this.viewModel.menuRouter;
        FlowMerge flow = (FlowMerge) broadcastRegistrar.holder;
        ButtonItemComponent button = new ButtonItemComponent(this.viewModel, decision, null);
        a2_2.z(new DispatchFlow(flow, button, 17), x0_2.j(this.viewModel));

        ((EventChannel) broadcastRegistrar.receiver).send(Unit.a);
        this.viewModel.navigator.navigate(new SnackbarAction(TextViewBinder.formatResource(R.string.dev_settings_bearer_token_disclamer, new Object[0], null, 6)));
        return Unit.a;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts are unchecked, so the argument must suit the kind. Kinds 6 and 7 expect
        // StringToggleDecision, 8 and 9 expect BooleanToggleDecision, and all others expect
        // ValueSettingVs; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return invoke10((ValueSettingVs) obj);
            case 1:
                return invoke8((ValueSettingVs) obj);
            case 2:
                return invoke2((ValueSettingVs) obj);
            case 3:
                return invoke9((ValueSettingVs) obj);
            case 4:
                return invoke4((ValueSettingVs) obj);
            case 5:
                return invoke7((ValueSettingVs) obj);
            case 6:
                return invoke1((StringToggleDecision) obj);
            case 7:
                return invoke12((StringToggleDecision) obj);
            case 8:
                return invoke6((BooleanToggleDecision) obj);
            case 9:
                return invoke5((BooleanToggleDecision) obj);
            default:
                return invoke11((ValueSettingVs) obj);
        }
    }
}
