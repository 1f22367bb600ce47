/*
 * Captures the arguments of a stats composable and replays them when invoked with a Composer and
 * an Integer. Kind 0 calls AutomationStatsKt.metricsState, and any other kind calls
 * metricsContent. Both get the same captured metrics, tracked list, flag and callback objects in
 * the same order. The changed mask is passed through updateChangedFlags with bit 0 set. The
 * Integer argument is only cast-checked and never read, so the stored values alone decide the
 * call.
 */
package app.automation.stats;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import metrics.AutomationMetrics;

import ui.control.ToggleCallbacks;

import app.util.TrackedArrayList;

public final class AutomationContentInvoker implements Function2 {
    public final int kind;
    public final AutomationMetrics metrics;
    public final TrackedArrayList trackedList;
    public final boolean flag;
    public final MetricsCallbacks metricsCallbacks;
    public final AutomationScreenContract contract;
    public final ToggleCallbacks toggleCallbacks;
    /**
     * This is the caller's changed mask. invoke ORs in bit 0 before passing it on, so a value of 4
     * becomes 5.
     */
    public final int changed;

    public AutomationContentInvoker(AutomationMetrics metrics, TrackedArrayList trackedList, boolean flag, MetricsCallbacks metricsCallbacks, AutomationScreenContract contract, ToggleCallbacks toggleCallbacks, int changed, int kind) {
        this.kind = kind;
        this.metrics = metrics;
        this.trackedList = trackedList;
        this.flag = flag;
        this.metricsCallbacks = metricsCallbacks;
        this.contract = contract;
        this.toggleCallbacks = toggleCallbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches differ only in the function they call, so a change to the argument list
        // must be made in both.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                AutomationStatsKt.metricsState(this.metrics, this.trackedList, this.flag, this.metricsCallbacks, this.contract, this.toggleCallbacks, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int otherFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                AutomationStatsKt.metricsContent(this.metrics, this.trackedList, this.flag, this.metricsCallbacks, this.contract, this.toggleCallbacks, otherComposer, otherFlags);
                return Unit.INSTANCE;
        }
    }
}
