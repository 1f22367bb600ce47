/*
 * A view model that keeps only the plan tier from its subscription-success parameters, and is
 * usable wherever a paywall item is expected.
 */
package app.paywall2;

import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessParams;

import app.billing.purchase.PlanTier;

import viewmodel.BaseViewModel;

public final class SubscriptionSuccessModel extends BaseViewModel implements PaywallItem {
   public final PlanTier productType;

   public SubscriptionSuccessModel(SubscriptionSuccessParams params) {
      super(null, 7);
      this.productType = params.getProductType();
   }

}
