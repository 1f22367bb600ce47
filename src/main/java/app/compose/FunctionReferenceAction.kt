/*
 * Wraps a bound method reference as a no-argument action. FunctionReferenceImpl stores the
 * receiver, owner, name and signature, while invoke picks the method to call on that receiver from
 * kind alone. A caller builds one with a receiver and a matching kind, caches it, and later passes
 * it wherever a () -> Unit is expected, as ContentLambda does with kind 3 for
 * onMetaErrorHelpClick. Anything beyond invoke, such as equality, is inherited from
 * FunctionReferenceImpl.
 */
package app.compose

import app.settings.SettingsActions
import app.ui.screens.HomeEvents
import fensalia.accounts.ScreenState
import home.items.HomeActions
import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionReferenceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {

    /**
     * Chooses the case in invoke. The name and signature strings given to the constructor are not
     * consulted there, so a kind that disagrees with name still calls the method its own case
     * names.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Each kind casts receiver to one type, and a receiver of another type throws
     * ClassCastException. Kinds 0-3 expect FensaLiaListener, 4-5 ConnectListener, 6
     * FensaLiaViewModel, 7-16 HomeEvents, 17-24 SettingsActions, 25-27 ScreenState, and 28 or
     * more HomeActions.
     */
    override fun invoke() {
        val index = this.kind
        // For example, kind 5 with a ConnectListener receiver calls onShow, while kind 5 with a
        // FensaLiaListener receiver throws at the cast.
        when (index) {
            0 -> {
                // receiver is the bound object held by the base reference class; run only scopes
                // the single call.
                run {
                    (receiver as FensaLiaListener).onContinueUnifiedClick()
                }
            }
            1 -> {
                run {
                    (receiver as FensaLiaListener).onSeeOtherOptionsClick()
                }
            }
            2 -> {
                run {
                    (receiver as FensaLiaListener).onDismissOtherOptions()
                }
            }
            3 -> {
                run {
                    (receiver as FensaLiaListener).onMetaErrorHelpClick()
                }
            }
            // Kinds 4 and 5 share a ConnectListener receiver and call onHide and onShow
            // respectively.
            4 -> {
                run {
                    (receiver as ConnectListener).onHide()
                }
            }
            5 -> {
                run {
                    (receiver as ConnectListener).onShow()
                }
            }
            6 -> {
                run {
                    (receiver as FensaLiaViewModel).updateButtonState()
                }
            }
            // The HomeEvents cases start here and run through 16.
            7 -> {
                run {
                    (receiver as HomeEvents).onResume()
                }
            }
            8 -> {
                run {
                    (receiver as HomeEvents).onDestroy()
                }
            }
            9 -> {
                run {
                    (receiver as HomeEvents).onRefresh()
                }
            }
            10 -> {
                run {
                    (receiver as HomeEvents).onDismiss()
                }
            }
            11 -> {
                run {
                    (receiver as HomeEvents).onRetryClick()
                }
            }
            12 -> {
                run {
                    (receiver as HomeEvents).onError()
                }
            }
            13 -> {
                run {
                    (receiver as HomeEvents).hideLoading()
                }
            }
            14 -> {
                run {
                    (receiver as HomeEvents).onBackClick()
                }
            }
            15 -> {
                run {
                    (receiver as HomeEvents).onSearch()
                }
            }
            // Calls hideLoading exactly as kind 13 does, so both kinds have the same effect.
            16 -> {
                run {
                    (receiver as HomeEvents).hideLoading()
                }
            }
            // The SettingsActions cases span 17 through 24; each opens one screen or signs out.
            17 -> {
                run {
                    (receiver as SettingsActions).openSubscriptions()
                }
            }
            18 -> {
                run {
                    (receiver as SettingsActions).openPaywall()
                }
            }
            19 -> {
                run {
                    (receiver as SettingsActions).openConnectedChannels()
                }
            }
            20 -> {
                run {
                    (receiver as SettingsActions).openNotificationSettings()
                }
            }
            21 -> {
                run {
                    (receiver as SettingsActions).openLiveChatSettings()
                }
            }
            22 -> {
                run {
                    (receiver as SettingsActions).signOut()
                }
            }
            23 -> {
                run {
                    (receiver as SettingsActions).openFeedback()
                }
            }
            24 -> {
                run {
                    (receiver as SettingsActions).openProfile()
                }
            }
            // The ScreenState cases 25 to 27 cover tap, secondary action and dismiss.
            25 -> {
                run {
                    (receiver as ScreenState).onTap()
                }
            }
            26 -> {
                run {
                    (receiver as ScreenState).onSecondaryAction()
                }
            }
            27 -> {
                run {
                    (receiver as ScreenState).onDismiss()
                }
            }
            // Only 28 reaches onConfirm; the else branch uses the same HomeActions receiver type.
            28 -> {
                run {
                    (receiver as HomeActions).onConfirm()
                }
            }
            else -> {
                // Every other kind, including any above 28 and any negative value, calls
                // onAddItem.
                run {
                    (receiver as HomeActions).onAddItem()
                }
            }
        }
    }
}
