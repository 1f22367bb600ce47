package app.paywall;

import android.app.Activity;

/**
 * Receives every paywall user event; only launchBilling needs the current Activity.
 */
public interface PaywallCallbacks {
    void onBackPressed();

    void onClose();

    void onContinue();

    void onPeriodSelected(final BillingPeriod billingPeriod);

    void onProductSelected(final ProductType productType);

    void onRestore();

    void onRetry();

    void onTryTrial();

    void onUpgradeClicked();

    public abstract void launchBilling(final Activity activity);

    void dismiss();
}
