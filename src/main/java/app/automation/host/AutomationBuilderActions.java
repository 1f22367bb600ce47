/*
 * Lets a builder open a flow's results or submit an entered flow name.
 */
package app.automation.host;

import com.evrilin.ui.automations.common.domain.BuilderType;

public interface AutomationBuilderActions {
    void openFlowResults(String namespace, BuilderType type);

    void onFlowNameEntered(String name);
}
