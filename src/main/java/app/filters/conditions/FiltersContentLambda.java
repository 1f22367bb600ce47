/*
 * Compose lambda tied to a FiltersFragment whose kind picks one of three jobs. Kind 0 collects the
 * view model's viewState as Compose state, kind 1 collects its builderState, and any other kind
 * calls the fragment's Content. Each collecting kind wraps its collection in its own composer
 * group and returns the resulting state.
 */
package app.filters.conditions;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;
import app.state.FlowStateCollector;

import com.evrilin.ui.filter.presentation.FiltersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class FiltersContentLambda implements Function2 {
    public final int kind;
    public final FiltersFragment fragment;

    // Always builds the content lambda (kind 2); the passed kind is ignored.
    public FiltersContentLambda(FiltersFragment filtersFragment, int kind) {
        this.kind = 2;
        this.fragment = filtersFragment;
    }

    @Override
    public Object invoke(Object obj, Object intValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) intValue).intValue();
                KProperty[] propertyArr = FiltersFragment.delegatedProperties;
                // startGroup must be matched by the endGroup below, and the key has to stay the
                // same across compositions for the collected state to be kept.
                composer.startGroup(1897387787);
                MutableState state = FlowStateCollector.collectAsState(this.fragment.getViewModel().viewState, composer);
                composer.endGroup(false);
                return state;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) intValue).intValue();
                KProperty[] propertyArr2 = FiltersFragment.delegatedProperties;
                composer2.startGroup(-1318037462);
                MutableState state2 = FlowStateCollector.collectAsState(this.fragment.getViewModel().builderState, composer2);
                composer2.endGroup(false);
                return state2;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) intValue).intValue();
                this.fragment.Content(ComposeUtils.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the two-argument constructor, this one keeps the given kind; the byte argument is
     * never read.
     */
    public FiltersContentLambda(FiltersFragment filtersFragment, int kind, byte marker) {
        this.kind = kind;
        this.fragment = filtersFragment;
    }
}
