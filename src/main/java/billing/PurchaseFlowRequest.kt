package billing

import android.app.Activity

/** A billing flow to launch for a plan: a new subscription (NewSubscription) or a plan change (PlanChange2). */
interface PurchaseFlowRequest {
    val activity: Activity
    val targetProductId: String
    val targetPlanId: String
    val token: String
}
