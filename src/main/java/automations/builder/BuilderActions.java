/*
 * Declares five callbacks; BuilderActionInvoker calls only onClose2, onDismiss2 and onRefresh.
 */
package automations.builder;

import com.evrilin.ui.automations.common.domain.BuilderType;

public interface BuilderActions {
    void onClose2();
    void onDismiss2();
    void onRefresh();
    void onRetry();
    void onTypeSelected(BuilderType builderType);
}
