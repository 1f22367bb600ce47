/*
 * Describes a switch from a current purchase to a target plan: the PurchaseFlowRequest fields name
 * the target, and the extra fields carry the target's tier and billing period plus the current
 * product ID, purchase token, tier and billing period.
 */
package billing

import android.app.Activity
import app.billing.purchase.PlanTier as ProductTypeBo
import com.evrilin.ui.billing.domain.SubscriptionPeriodBo

data class PlanChange2(
    override val activity: Activity,
    override val token: String,
    override val targetProductId: String,
    override val targetPlanId: String,
    val targetProductType: ProductTypeBo,
    val targetPlanBillingPeriod: SubscriptionPeriodBo,
    val currentProductId: String,
    val currentPurchaseToken: String,
    val currentProductType: ProductTypeBo,
    val currentPlanBillingPeriod: SubscriptionPeriodBo,
) : PurchaseFlowRequest {

    /**
     * Prints the label PlanChange rather than PlanChange2 and writes every property, both tokens
     * included, in full; equals, hashCode and copy stay generated.
     */
    override fun toString(): String {
        return "PlanChange(activity=$activity, " +
                "token=$token, " +
                "targetProductId=$targetProductId, " +
                "targetPlanId=$targetPlanId, " +
                "targetProductType=$targetProductType, " +
                "targetPlanBillingPeriod=$targetPlanBillingPeriod, " +
                "currentProductId=$currentProductId, " +
                "currentPurchaseToken=$currentPurchaseToken, " +
                "currentProductType=$currentProductType, " +
                "currentPlanBillingPeriod=$currentPlanBillingPeriod)"
    }
}
