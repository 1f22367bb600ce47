package app.paywall;

/**
 * What the paywall's subscribe button does for the selected plan: TryTrialAction, UpgradeProduct,
 * DowngradeProductAction or ChangePeriodAction.
 */
public interface PaywallAction {
}
