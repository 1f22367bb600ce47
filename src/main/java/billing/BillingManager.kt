/*
 * Connects to the Play billing client and turns its callbacks into purchase states held in
 * stateFlow. The constructor builds billingClient with this object as builder.c and then passes
 * this object to the client. When setup reports code 0, a(result) issues a request with a
 * PurchasesQueryListener and runs checkPurchases(). f() maps each purchase to PurchasePending or
 * PurchaseCompleted (with an event on purchaseEvents), or to an acknowledgement that sets
 * PurchaseProcessing and launches AcknowledgePurchaseBlock on scope. queryProductDetails() needs a
 * ready client, and buildSubscriptionDetails() with toPricingPhase() turns a base plan and its
 * offers into a SubscriptionPlanBo.
 */
package billing

import android.content.Context
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.w_2
import com.evrilin.ui.billing.data.BasePlanDto
import com.evrilin.ui.billing.data.PurchaseTokenDto
import app.coroutine.cancel.b0_2
import app.coroutine.cancel.f0_2
import app.coroutine.cancel.v_2
import app.flow8.a2_2
import app.flow8.i1_2
import app.flow8.z1_2
import java.time.Period
import java.time.format.DateTimeParseException
import app.coroutines4.AcknowledgePurchaseBlock
import app.holder2.r_2
import app.core2.y_2
import app.billing.purchase.FiniteRecurrence
import app.billing.purchase.InfiniteRecurrence
import app.billing.purchase.NonRecurring
import app.billing.purchase.PricingPhaseBo
import app.billing.purchase.PurchaseCanceled
import app.billing.purchase.PurchaseCompleted
import app.billing.purchase.PurchaseFailed
import app.billing.purchase.PurchaseIdle
import app.billing.purchase.PurchasePending
import app.billing.purchase.PurchaseProcessing
import app.billing.purchase.PurchaseTokenFailed
import com.evrilin.ui.billing.domain.SubscriptionPeriodBo
import com.evrilin.ui.billing.domain.SubscriptionPlanBo
import app.billing.purchase.TrialPeriodBo
import w2.i0_2

class BillingManager(
    context: Context,
    val config: BillingApi,
    val scope: b0_2,
    val purchaseEvents: PurchaseEvents,
    val dispatcher: v_2,
    val store: BillingStore,
) : r8.c_2 {

    /**
     * Starts at PurchaseIdle; every state change in this class goes through stateFlow.k(null,
     * state), and resetState() sets it back to PurchaseIdle.
     */
    val stateFlow: z1_2 = a2_2.c(PurchaseIdle)
    val resultChannel = i1_2(stateFlow)

    /**
     * Assigned exactly once in init, after the builder has been filled in and checked.
     */
    val billingClient: r8.b_2

    init {
        val appContext = context.applicationContext
        val builder = r8.a_2(appContext)
        // The checks below throw NullPointerException if builder.c or builder.a is left null, so
        // both must be set before the client is built.
        builder.c = this
        builder.d = true
        builder.a = mt.a_2(4)
        // Validate the builder before creating the client
        if (appContext == null) {
            i0_2.f("Please provide a valid Context.")
            throw NullPointerException()
        }
        if (builder.c == null) {
            i0_2.f("Please provide a valid listener for purchases updates.")
            throw NullPointerException()
        }
        if (builder.a == null) {
            i0_2.f("Pending purchases for one-time products must be supported.")
            throw NullPointerException()
        }
        val listener = builder.c
        val pendingPurchasesParams = builder.a
        // Which client class is built depends on builder.a(); both get the same params,
        // application context, listener and builder.
        billingClient = if (listener != null) {
            if (builder.a()) {
                y_2(pendingPurchasesParams, appContext, listener, builder)
            } else {
                r8.b_2(pendingPurchasesParams, appContext, listener, builder)
            }
        } else if (builder.a()) {
            y_2(pendingPurchasesParams, appContext, builder)
        } else {
            r8.b_2(pendingPurchasesParams, appContext, builder)
        }
        // The a(result) override then handles the setup result and b() handles disconnection, as
        // their log messages show.
        billingClient.c(this)
    }

    /**
     * Only result code 0 counts as success; any other code is just logged, so no purchase query
     * runs and stateFlow is left unchanged.
     */
    override fun a(result: r8.f_2) {
        if (result.a == 0) {
            wt.c_2.a.a("Billing service setup successfully finished")
            val purchaseListener = PurchasesQueryListener(this)
            val client = billingClient
            // If this call returns null, client.y(25, 13, ...) is called and the listener gets
            // client.m()'s result directly, so the query still ends in a listener call.
            if (r8.b_2.e(
                    r8.s_2(client, purchaseListener, 0.toByte()),
                    30000L,
                    vi.c_2(20, client, purchaseListener),
                    client.j(),
                    client.d(),
                ) == null
            ) {
                val errorResult = client.m()
                client.y(25, 13, errorResult)
                purchaseListener.a(errorResult, null)
            }
            checkPurchases()
        } else {
            wt.c_2.a.b("Billing client connect failed $result")
        }
    }

    /**
     * Only logs; billingClient and stateFlow are left as they are.
     */
    override fun b() {
        wt.c_2.a.a("Billing service disconnected")
    }

    /**
     * Same pattern as in a(result), but r8.s_2 is built without the byte argument and the fallback
     * goes through purchaseListener.b with w_2.e.
     */
    fun checkPurchases() {
        val purchaseListener = PurchasesQueryListener(this)
        val client = billingClient
        if (r8.b_2.e(
                r8.s_2(client, purchaseListener),
                30000L,
                vi.c_2(23, client, purchaseListener),
                client.j(),
                client.d(),
            ) == null
        ) {
            val errorResult = client.m()
            client.y(25, 9, errorResult)
            purchaseListener.b(errorResult, w_2.e)
        }
    }

    /**
     * Code 0 walks the purchases, 1 yields PurchaseCanceled, and any other code yields
     * PurchaseFailed wrapping a Throwable with the code and result.c; code 0 with a null list
     * changes nothing.
     */
    fun f(result: r8.f_2, purchases: List<Purchase>?) {
        if (result.a == 0) {
            if (purchases != null) {
                // Purchases are handled one by one in the order ub0.e_2.r0 gives, so with one
                // pending and one acknowledged purchase the state set last decides what observers
                // see.
                for (purchase in ub0.e_2.r0(purchases) as Iterable<Purchase>) {
                    // A raw state of 4 means pending, anything else counts as purchased
                    val purchaseState = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2
                    if (purchaseState != 1) {
                        if (purchaseState != 2) continue
                        val message = "Purchase is pending with orderId=${purchase.a()}"
                        wt.c_2.a.h(message)
                        stateFlow.k(null, PurchasePending)
                        continue
                    }
                    // A missing acknowledged field defaults to true, so such a purchase is
                    // reported as completed without an acknowledgement request.
                    val acknowledged = purchase.c.optBoolean("acknowledged", true) == true
                    if (acknowledged) {
                        stateFlow.k(null, PurchaseCompleted)
                        // One Unit is sent per acknowledged purchase, so collectors of
                        // PurchaseEvents get one event for each in the list.
                        purchaseEvents.sharedFlow.l(Unit)
                        continue
                    }
                    val purchaseToken = purchase.b()
                    // Unacknowledged purchases are not marked completed here; acknowledgePurchase
                    // sets PurchaseProcessing and leaves the rest to AcknowledgePurchaseBlock.
                    acknowledgePurchase(purchaseToken)
                }
            }
        } else if (result.a == 1) {
            wt.c_2.a.a("User canceled the purchase flow")
            stateFlow.k(null, PurchaseCanceled)
        } else {
            val message = "Purchase failed: ${result.a} ${result.c}"
            wt.c_2.a.b(message)
            val err = PurchaseFailed(Throwable(message))
            stateFlow.k(null, err)
        }
    }

    /**
     * Logs e with the task name and token, then sets PurchaseTokenFailed carrying the token, so
     * observers can tell which purchase failed.
     */
    fun onPurchaseTokenError(purchaseToken: String, task: String, e: Exception) {
        wt.c_2.a.c(e, "$task with token=$purchaseToken")
        val err = PurchaseTokenFailed(purchaseToken)
        stateFlow.k(null, err)
    }

    fun resetState() {
        stateFlow.k(null, PurchaseIdle)
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val requestBody = PurchaseTokenDto(purchaseToken)

        // Set before the launch, so PurchaseProcessing is visible even if the launched work runs
        // later on dispatcher.
        stateFlow.k(null, PurchaseProcessing)

        val suspendBlock = AcknowledgePurchaseBlock(this, requestBody, purchaseToken, null, 13)

        // Returns at once after launching on scope; the outcome of the acknowledgement is not
        // returned to the caller.
        f0_2.q(scope, dispatcher, null, suspendBlock, 2)
    }

    /**
     * Returns the product details list, an empty list when the result has none, or null when
     * productList.a is unset; a nonzero response code is thrown as a Throwable with code and
     * message.
     */
    suspend fun queryProductDetails(productIds: Set<String>): List<*>? {
        // Throws unless billingClient.z is true or billingClient.v() returns true, so callers must
        // wait until setup has completed.
        if (!billingClient.z && !billingClient.v()) {
            throw Throwable("BillingClient not ready. Connection may still be initializing. Ensure billing setup completes before querying product details.")
        } else {
            val productList = r_2()
            val productItems = ArrayList<Any?>(ub0.b_2.Z(productIds, 10))
            val iterator = productIds.iterator()
            while (iterator.hasNext()) {
                val id = iterator.next()
                // Every ID becomes one item of type "subs", so only subscription products are
                // queried.
                val item = gj.d_2()
                item.b = id
                item.c = "subs"
                val product = item.a()
                productItems.add(product)
            }
            productList.r(productItems)

            val productListWrapper = productList.a
            if (productListWrapper == null) {
                i0_2.f("Product list must be set to a non empty list.")
                return null
            } else {
                val params = pe.i_2(productList)
                // The request carries resultDeferred in requestBuilder.a, and the result is read
                // back from resultDeferred.n() as an r8.l.
                val resultDeferred = f0_2.b()
                val requestBuilder = r_2()
                requestBuilder.a = resultDeferred
                billingClient.b(params, requestBuilder)
                val detailsResult = resultDeferred.n() as r8.l

                val result = detailsResult.a
                if (result.a != 0) {
                    throw Throwable("queryProductDetails failed: " + result.a + " " + result.c)
                } else {
                    val productDetails = detailsResult.b
                    return productDetails ?: emptyList<Any?>()
                }
            }
        }
    }

    /**
     * Throws a Throwable if no offer's a equals basePlan.id or it has no pricing phases, and
     * IllegalArgumentException if the base period is unparseable or neither one year nor one
     * month; a missing or unparseable trial gives a null trial.
     */
    fun buildSubscriptionDetails(
        basePlan: BasePlanDto,
        offerDetailsList: List<r8.i_2>,
    ): SubscriptionPlanBo {
        val offerDetails = offerDetailsList.firstOrNull { it.a == basePlan.id }
            ?: throw Throwable("No offer details for basePlanId: ${basePlan.id}")
        val pricingPhases = offerDetails.c.a
        // With several phases the base is the first with f == 1, which toPricingPhase maps to
        // InfiniteRecurrence; only if none exists is ub0.e_2.B0 used.
        val basePhase = if (pricingPhases.size == 1) {
            toPricingPhase(pricingPhases[0])
        } else if (pricingPhases.size > 1) {
            toPricingPhase(
                pricingPhases.firstOrNull { it.f == 1 }
                    ?: ub0.e_2.B0(pricingPhases) as r8.h_2
            )
        } else {
            throw Throwable("No pricing phases available")
        }
        val billingPeriodIso = basePhase.billingPeriod
        val billingPeriod = try {
            // normalized() folds months into years, so P12M becomes P1Y and maps to Yearly, P1M
            // stays Monthly, and P3M or P1W falls to the else branch.
            val parsed = Period.parse(billingPeriodIso).normalized()
            when {
                parsed == Period.ofYears(1) -> SubscriptionPeriodBo.Yearly
                parsed == Period.ofMonths(1) -> SubscriptionPeriodBo.Monthly
                else -> {
                    val msg = "Unsupported billing period from Google Play: '$billingPeriodIso'. Update SubscriptionPeriodBo enum to support this period."
                    val ex = IllegalArgumentException(msg)
                    wt.c_2.a.b(msg)
                    throw ex
                }
            }
        } catch (e: DateTimeParseException) {
            val msg = "Unparseable ISO8601 billing period from Google Play: '$billingPeriodIso'."
            val ex = IllegalArgumentException(msg, e)
            wt.c_2.a.c(e, msg)
            throw ex
        }
        // Free phase that is not the infinitely recurring base phase
        val trialPhase = pricingPhases.firstOrNull { it.b == 0L && it.f != 1 }
        val trialPeriodIso = trialPhase?.d
        val trialPeriod = if (trialPeriodIso != null) {
            val days = runCatching {
                val p = Period.parse(trialPeriodIso)
                // Uses 365-day years and 30-day months, e.g. P1M gives 30, P1W gives 7 and P1Y2D
                // gives 367.
                p.years * 365 + p.months * 30 + p.days
            }.onFailure {
                wt.c_2.a.c(it, "Unrecognized ISO 8601 trial period: '$trialPeriodIso'")
            }.getOrNull()
            days?.let { TrialPeriodBo(it) }
        } else {
            null
        }
        return SubscriptionPlanBo(
            basePlan.id,
            billingPeriod,
            basePlan.discount,
            basePhase,
            trialPeriod,
        )
    }

    /**
     * f == 1 maps to InfiniteRecurrence, 2 to FiniteRecurrence with phase.e, any other value to
     * NonRecurring; d, a and c must be non-null or the !! calls throw NullPointerException.
     */
    fun toPricingPhase(phase: r8.h_2): PricingPhaseBo {
        val type = when (phase.f) {
            1 -> InfiniteRecurrence
            2 -> FiniteRecurrence(phase.e)
            else -> NonRecurring
        }
        return PricingPhaseBo(
            type,
            phase.d!!,
            phase.a!!,
            phase.b,
            phase.c!!,
        )
    }
}
