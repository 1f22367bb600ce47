/*
 * Packs several unrelated suspend jobs into one class, and invoke picks one by kind: a TikTok auth
 * exchange, a store read, a nested instance wrapped by calls on target, database and event jobs,
 * mapping a backend subscription into a billing model, two jobs built from short-named helpers,
 * and loading selectable Instagram accounts. target and argument are untyped and cast per kind, so
 * each kind must be paired with the matching types or the casts throw ClassCastException. The
 * secondary constructors fix kinds 3, 1 and 5 and their argument order.
 */
package app.tiktok.auth

import app.billing.SubscriptionRepository
import app.billing.purchase.AppleProvider
import app.billing.purchase.BillingPeriod
import app.billing.purchase.GoogleProvider
import app.billing.purchase.NoSubscription
import app.billing.purchase.PaidSubscription
import app.billing.purchase.StripeProvider
import app.billing.purchase.SubscriptionProvider
import app.billing.purchase.SubscriptionStatus
import app.events.AppEvent
import app.events.EventHost
import app.flow8.EventChannel
import app.instagram.InstagramAccountsRepository
import instagram.bo.InstagramSelectableAccountBo
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.ui.billing.data.SubscriptionPeriodDto
import com.evrilin.ui.billing.data.SubscriptionStatusDto
import com.evrilin.ui.signin.connect.instagram.data.InstagramSelectableAccountDto
import com.evrilin.util.Result

/** A suspend block whose work is picked by [kind]; [target] and [argument] are the inputs of that work. */
class ConnectionLoadLambda(val kind: Int, val target: Any?, val argument: Any?) : suspend () -> Any? {

    /**
     * Fixes kind 3: the block is stored as target and later called with the database from
     * argument.
     */
    constructor(block: suspend (AppRoomDatabase) -> Any?, database: AppRoomDatabase) : this(3, block, database)

    /**
     * Fixes kind 1 with no target; the store travels in argument, where case 1 reads it.
     */
    constructor(store: e5.y_2) : this(1, null, store)

    /**
     * Fixes kind 5, with the order reversed from the first secondary constructor: database goes in
     * target and the block in argument.
     */
    constructor(database: l6.v_2, block: suspend () -> Any?) : this(5, database, block)

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> (target as MetaConnectCallbacks).api.exchangeTikTokAuth(argument as Map<String, String>)
            1 -> {
                val store = argument as e5.y_2
                // A failed read is reported as a read error carrying the current version.
                val state: e5.d1_2 = try {
                    e5.y_2.f(store, true) as e5.d1_2
                } catch (e: Throwable) {
                    e5.v0_2(e, store.g().c())
                }
                // The second element is true on both the success path and the error path.
                Pair(state, true)
            }
            2 -> {
                val database = target as l6.v_2
                database.b()
                try {
                    // The nested instance runs after database.b(). database.r() is reached only if
                    // it returns normally. database.n() runs from finally on both paths, and any
                    // exception still propagates.
                    val result = (argument as ConnectionLoadLambda).invoke()
                    database.r()
                    result
                } finally {
                    database.n()
                }
            }
            3 -> (target as suspend (AppRoomDatabase) -> Any?).invoke(argument as AppRoomDatabase)
            4 -> {
                ((target as EventHost).events as EventChannel).send(argument as AppEvent)
                Unit
            }
            5 -> {
                val database = target as l6.v_2
                // The block is wrapped together with database, a null and 0, then handed to
                // database.s with false; whatever s returns becomes the result.
                val block = r6.c_2(database, null, argument as suspend () -> Any?, 0)
                database.s(false, block)
            }
            6 -> {
                // A response without a subscription makes invoke return NoSubscription at once.
                val subscription = (target as SubscriptionRepository).api.getCurrentSubscription(argument as String).subscription
                    ?: return NoSubscription
                val google = subscription.provider.google
                // Google is checked first, so a provider with several fields set maps to
                // GoogleProvider; a provider with none set throws.
                val provider: SubscriptionProvider = when {
                    google != null -> GoogleProvider(google.manageSubscriptionUrl)
                    subscription.provider.apple != null -> AppleProvider
                    subscription.provider.stripe != null -> StripeProvider
                    else -> throw Throwable("Unknown provider")
                }
                val period = subscription.period
                val billingPeriod = when (period) {
                    SubscriptionPeriodDto.Yearly -> BillingPeriod.Yearly
                    SubscriptionPeriodDto.Monthly -> BillingPeriod.Monthly
                    else -> {
                        // An unknown provider or status throws, but an unsupported period is
                        // passed to two calls and makes invoke return null.
                        val message = "Unsupported subscription period from backend: " + period +
                            ". Update SubscriptionPeriodBo enum to support this period or fix backend data."
                        wt.c_2.a.b(message)
                        w2.i0_2.f(message)
                        return null
                    }
                }
                val status = when (subscription.status) {
                    SubscriptionStatusDto.Active -> SubscriptionStatus.Active
                    SubscriptionStatusDto.Cancelled -> SubscriptionStatus.Canceled
                    else -> throw Throwable("Unknown status")
                }
                PaidSubscription(
                    subscription.title,
                    subscription.price,
                    subscription.currency,
                    billingPeriod,
                    status,
                    subscription.isTrial,
                    provider,
                    d2.c_2.E(subscription.expirationDate * 1000)
                )
            }
            7 -> {
                val state = target as u0.y_2
                val source = u0.t_2(state, 0)
                val action = m2.o1_2(18, argument as Function3<Any?, Any?, Any?, Any?>, state, null)
                android.support.v4.media.session.c_2.g(source, action)
                Unit
            }
            8 -> {
                val state = target as hw.e1_2
                val source = x0.f_2(state, 3)
                val action = wx.d_2(1, argument as Function3<Any?, Any?, Any?, Any?>, state, null)
                androidx.compose.material3.internal.a_2.a(source, action)
                Unit
            }
            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 8.
                val result = (target as InstagramAccountsRepository).dataSource.loadAccounts(argument as String)
                if (result.isSuccess) {
                    val accounts = result.value.accounts
                    // A null accounts list becomes an empty list. A null name falls back to the
                    // username, and a null username to an empty string, so name null with username
                    // "shop" gives "shop" for both. The last flag is true only for NotConnected
                    // accounts.
                    Result(accounts?.map { dto ->
                        val accountUsername = dto.accountUsername ?: ""
                        InstagramSelectableAccountBo(
                            dto.id,
                            dto.name ?: accountUsername,
                            accountUsername,
                            dto.accountProfilePictureUrl,
                            dto.status == InstagramSelectableAccountDto.Status.NotConnected
                        )
                    } ?: emptyList())
                } else {
                    // On failure the same value is rewrapped in a new Result instead of the
                    // original being returned.
                    Result(result.value)
                }
            }
        }
    }
}
