/*
 * Runs one of two builder actions for a card item when called with no arguments. Kind 0 opens the
 * flow results for the item's namespace and type. Any other kind reports the item's namespace as
 * an entered flow name. Both branches return Unit, as a Kotlin Function0 must.
 */
package app.automation.card;

import app.automation.host.AutomationBuilderActions;

import com.evrilin.ui.automations.common.domain.BuilderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BuilderActionRunner implements Function0 {
    public final int kind;
    public final AutomationBuilderActions actions;
    public final AutomationCardItem item;

    public BuilderActionRunner(AutomationBuilderActions actions, AutomationCardItem item, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches the results action, and every other value falls through to the
        // name-entered branch.
        switch (this.kind) {
            case 0:
                String namespace = this.item.namespace;
                BuilderType type = this.item.type;
                this.actions.openFlowResults(namespace, type);
                return Unit.INSTANCE;
            default:
                this.actions.onFlowNameEntered(this.item.namespace);
                return Unit.INSTANCE;
        }
    }
}
