/*
 * Holds the activity, target product and plan IDs and token for a PurchaseFlowRequest.
 */
package billing

import android.app.Activity

data class NewSubscription(
    override val activity: Activity,
    override val targetProductId: String,
    override val targetPlanId: String,
    override val token: String,
) : PurchaseFlowRequest
