/*
 * Works as a one-argument callback whose behaviour is fixed by the type code given at
 * construction. Code 0 forwards a GlobalAction to GlobalActionHandler, and code 1 renders a
 * DevScreenState into the fragment's header views and list adapter. Code 2 returns
 * AutofillHintsUtils.fillHints for its argument. Any other code reads a GlobalAction from a Bundle
 * and passes it to the view model. Code 1 creates a code-2 instance for the avatar binding.
 */
package app.devsettings

import android.os.Bundle
import android.view.View
import app.bundle.util.AppUtils
import app.collections.CollectionUtils2
import app.images.AutofillHintsUtils
import com.bumptech.glide.m_2
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.GlobalActionHandler
import com.evrilin.ui.dev.presentation.DevSettingsFragment

class DevSettingsHandler(val fragment: DevSettingsFragment, private val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (type) {
            0 -> {
                GlobalActionHandler.handle(fragment, obj as GlobalAction, fragment.ticker)
                return Unit
            }
            1 -> {
                // A null state changes nothing and still returns Unit.
                val devScreenState = obj as DevScreenState?
                if (devScreenState != null) {
                    TextViewBinder.bindText(fragment.userNameView, devScreenState.userName, true, 12)
                    ImageValues.bindImage(fragment.userAvatarView, devScreenState.userAvatar, true, DevSettingsHandler(fragment, 2))
                    // The visibility test below runs after both bind calls, so it sees whatever
                    // visibility they left on the two views.
                    val expanded_toolbar = fragment.userInfoLayout
                    // Shown while either the name or the avatar is visible
                    if (fragment.userNameView.getVisibility() == View.VISIBLE || fragment.userAvatarView.getVisibility() == View.VISIBLE) {
                        expanded_toolbar.setVisibility(View.VISIBLE)
                    } else {
                        expanded_toolbar.setVisibility(View.GONE)
                    }
                    // Reading adapterLazy forces the adapter into existence on the first non-null
                    // state.
                    val kSettingsAdapter = (fragment.adapterLazy as Lazy<*>).value as SettingsChoices
                    val list = devScreenState.items
                    // Clearing first makes each state replace the rows instead of appending, and
                    // the full notifyDataSetChanged redraws every row.
                    kSettingsAdapter.items.clear()
                    CollectionUtils2.addAllTo(list, kSettingsAdapter.items)
                    kSettingsAdapter.notifyDataSetChanged()
                }
                return Unit
            }
            2 -> {
                return AutofillHintsUtils.fillHints(obj as m_2, fragment.requireContext())
            }
            else -> {
                // A bundle without a GlobalAction under this key gives null, and then nothing is
                // dispatched.
                val parcelableCompat = AppUtils.getParcelableCompat(obj as Bundle, GlobalAction::class.java as Class<Any>, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
                if (parcelableCompat != null) {
                    fragment.viewModel.globalActions.handle(parcelableCompat)
                }
                return Unit
            }
        }
    }
}
