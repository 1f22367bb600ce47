/*
 * Six no-argument actions that an implementing screen object must handle.
 */
package app.billing.plan;

public interface SubscriptionsScreenCallbacks {
    void onCancel();

    void onClose();

    void onManage();

    void onRestore();

    void onRetry();

    void onUpgrade();
}
