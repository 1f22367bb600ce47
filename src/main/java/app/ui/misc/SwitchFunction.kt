/*
 * Packs many unrelated no-argument actions into one function object. The kind picks a branch, and
 * that branch casts the single target to the type it expects. A target that doesn't match its kind
 * fails with ClassCastException. Most branches return the fragment's viewModelStore, a
 * ViewModelFactory wrapping the target, or the fragment's arguments. Kind 0 forwards a back press,
 * kind 18 builds a new descriptor renderer, kind 19 reads the view lifecycle owner and kind 24
 * reads a projection's type. Target and kind are both fixed at construction, so an instance always
 * takes the same branch.
 */
package app.ui.misc

import androidx.fragment.app.Fragment
import app.ui.misc.SupplierViewModelFactory as ViewModelFactory
import errors.ErrorReporter2 as ErrorReporter
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment
import com.evrilin.ui.profile.tags.TagsFragment
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment
import com.evrilin.ui.signout.SignOutDialogFragment
import kotlin.properties.ObservableProperty
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import java.lang.reflect.Modifier

class SwitchFunction(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val a = target
        // Kinds 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch, which expects an EditSnippetFragment.
        when (kind) {
            0 -> {
                val fragment = (a as EditSequencesFragment)
                // The back press goes to the fragment's view model, and false is returned whatever
                // the view model did.
                fragment.viewModel.onBackPressed()
                return false
            }
            // The factory kinds pass the raw target and the fixed argument 1 without casting, so
            // these branches cannot fail on the target's type.
            1 -> return ViewModelFactory(a, 1)
            2 -> {
                val settingsFragment = (a as NotificationsSettingsFragment)
                // Fragment.viewModelStore throws IllegalStateException for a detached fragment, so
                // the viewModelStore kinds must run while the fragment is attached.
                return settingsFragment.viewModelStore
            }
            3 -> return ViewModelFactory(a, 1)
            4 -> {
                val createAutomationFragment = (a as NewAutomationFragment)
                return createAutomationFragment.viewModelStore
            }
            5 -> return ViewModelFactory(a, 1)
            6 -> {
                val editScheduledMessageFragment = (a as EditScheduledMessageFragment)
                return editScheduledMessageFragment.viewModelStore
            }
            7 -> return ViewModelFactory(a, 1)
            8 -> {
                val subscriptionsFragment = (a as SubscriptionsFragment)
                return subscriptionsFragment.viewModelStore
            }
            9 -> return ViewModelFactory(a, 1)
            10 -> return ViewModelFactory(a, 1)
            11 -> {
                val starterFragment: Fragment = (a as EditConversationStarterFragment)
                // A fragment with no arguments is passed to ErrorReporter.fail together with two
                // message pieces. If that call returns, this kind yields null, so callers must
                // accept a null result. Kinds 17 and 23 behave the same way.
                return starterFragment.arguments ?: run {
                    ErrorReporter.fail(starterFragment, "Fragment ", " has null arguments")
                    null
                }
            }
            12 -> return ViewModelFactory(a, 1)
            13 -> return ViewModelFactory(a, 1)
            14 -> {
                val listFragment = (a as ScheduledMessagesListFragment)
                return listFragment.viewModelStore
            }
            15 -> return ViewModelFactory(a, 1)
            16 -> {
                val updateIgPermissionsFragment = (a as UpdateIgPermissionsFragment)
                return updateIgPermissionsFragment.viewModelStore
            }
            17 -> {
                val signOutFragment: Fragment = (a as SignOutDialogFragment)
                return signOutFragment.arguments ?: run {
                    ErrorReporter.fail(signOutFragment, "Fragment ", " has null arguments")
                    null
                }
            }
            18 -> {
                val renderer = (a as DescriptorRendererImpl)
                // R8 had inlined kotlin-reflect's DescriptorRendererOptionsImpl.copy() (the field loop),
                // excludedTypeAnnotationClasses (f/m), FqNames.extensionFunctionType/contextFunctionTypeParams
                // (p/q) and lock() (a = true): the library's own calls.
                val copy = renderer.options.copy()
                // The two FqNames are added to the exclusions the source renderer already had, so
                // the new renderer keeps the old ones plus these.
                copy.excludedTypeAnnotationClasses = copy.excludedTypeAnnotationClasses +
                    listOf(StandardNames.FqNames.extensionFunctionType, StandardNames.FqNames.contextFunctionTypeParams)
                // Every option change is made before lock() is called on the copy.
                copy.lock()
                return DescriptorRendererImpl(copy)
            }
            19 -> {
                val defaultFragment = (a as Fragment)
                // Fragment.viewLifecycleOwner throws IllegalStateException when the fragment has
                // no view, so this kind only works between view creation and destruction.
                return defaultFragment.viewLifecycleOwner
            }
            20 -> return ViewModelFactory(a, 1)
            21 -> {
                val selectStoryFragment = (a as SelectStoryFragment)
                return selectStoryFragment.viewModelStore
            }
            22 -> return ViewModelFactory(a, 1)
            23 -> {
                val tagsFragment: Fragment = (a as TagsFragment)
                return tagsFragment.arguments ?: run {
                    ErrorReporter.fail(tagsFragment, "Fragment ", " has null arguments")
                    null
                }
            }
            24 -> return (a as TypeProjection).type
            25 -> return ViewModelFactory(a, 1)
            26 -> {
                val promoFragment = (a as AutomationPromoFragment)
                return promoFragment.viewModelStore
            }
            27 -> return ViewModelFactory(a, 1)
            28 -> return ViewModelFactory(a, 1)
            else -> {
                val snippetFragment = (a as EditSnippetFragment)
                return snippetFragment.viewModelStore
            }
        }
    }

}
