/*
 * Packs many zero-argument lambdas into one class: each instance binds a target object to an
 * integer kind, and invoke casts target to the type that kind expects. Each branch either returns
 * a value (a new view-model factory, a fragment's viewModelStore or arguments bundle, a string
 * array) or runs a UI side effect and returns false or Unit. No state is kept between calls, and a
 * target of the wrong type makes invoke throw ClassCastException.
 */
package fragments

import addresssearch.AddressSearchActionLambda
import android.view.View
import app.automations.userinput.AutomationListFragmentInit
import app.collections2.AppUtils
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import com.evrilin.common.presentation.webview.WebViewFragment
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment
import com.evrilin.ui.menu.CustomMenuBottomSheet
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment
import app.connect.facebook.ConnectFacebookViewModelLazy
import app.ui.misc.SupplierViewModelFactory as ViewModelFactory
import app.syvotro.success.SuccessLambda
import errors.ErrorReporter2
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import app.lambdas2.MultiTaskThunk
import app.paywall.PaywallViewModelProvider
import app.selectpost.SelectPostFactoryFunction
import subscription.PaywallLambda
import app.ui.util2.UiUtils

/** Shared lazy supplier; [kind] selects which value is produced for [target]. */
class FragmentArgumentsProvider(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
  /**
   * Kinds 0 to 25 are matched explicitly; any other value, negative ones included, falls to the
   * else branch and is treated as a SelectPostFragment.
   */
  override fun invoke(): Any? = when (kind) {
    // If b is null nothing is called and null is returned; otherwise b's result is passed through.
    0 -> (target as NewCapturedTypeConstructor).b?.invoke()
    // Sends a null result through the fragment, then yields false instead of Unit.
    1 -> (target as WebViewFragment).let {
      it.sendResult(null)
      false
    }
    // Builds a new factory on every call; kinds 4, 6, 8, 9, 11, 17 and 25 do the same with other
    // suppliers.
    2 -> ViewModelFactory(target as SuccessLambda, 1)
    // Returns the fragment's own store; kinds 5, 7, 10, 12, 18 and the else branch do likewise.
    3 -> (target as SyvoTroSuccessFragment).viewModelStore
    4 -> ViewModelFactory(target as AutomationListFragmentInit, 1)
    5 -> (target as AutomationListFragment2).viewModelStore
    6 -> ViewModelFactory(target as PaywallViewModelProvider, 1)
    7 -> (target as PaywallBottomSheetDialogFragment).viewModelStore
    8 -> ViewModelFactory(target as MultiTaskThunk, 1)
    9 -> ViewModelFactory(target as ConnectFacebookViewModelLazy, 1)
    10 -> (target as ConnectFacebookFragment).viewModelStore
    11 -> ViewModelFactory(target as PaywallLambda, 1)
    12 -> (target as SubscriptionSuccessFragment).viewModelStore
    // Returns the arguments bundle; when it is null, ErrorReporter2 gets the fragment and both
    // message parts, and null is still returned. Kinds 16 and 19 to 22 repeat this.
    13 -> (target as EditCufFragment).let {
      val arguments = it.arguments
      if (arguments == null) ErrorReporter2.report(it, "Fragment ", " has null arguments")
      arguments
    }
    14 -> (target as EditCufsFragment).let {
      // Passes false to the view model's back-press handler and yields false.
      it.viewModel.onBackPressed(false)
      false
    }
    15 -> (target as SelectPageFragment).let {
      // Hides the loading view and sets the empty and list views to GONE, passing false to each
      // call; the branch yields Unit.
      UiUtils.setVisibleAnimated(it.loadingView, false)
      UiUtils.setVisibilityAnimated(it.emptyView, View.GONE, false)
      UiUtils.setVisibilityAnimated(it.recyclerView, View.GONE, false)
      Unit
    }
    16 -> (target as EditFlowUserInputFragment).let {
      val arguments = it.arguments
      if (arguments == null) ErrorReporter2.report(it, "Fragment ", " has null arguments")
      arguments
    }
    17 -> ViewModelFactory(target as AddressSearchActionLambda, 1)
    18 -> (target as AddressSearchFragment).viewModelStore
    19 -> (target as CustomMenuBottomSheet).let {
      val arguments = it.arguments
      if (arguments == null) ErrorReporter2.report(it, "Fragment ", " has null arguments")
      arguments
    }
    20 -> (target as StoryFragment).let {
      val arguments = it.arguments
      if (arguments == null) ErrorReporter2.report(it, "Fragment ", " has null arguments")
      arguments
    }
    21 -> (target as AudienceFragment).let {
      val arguments = it.arguments
      if (arguments == null) ErrorReporter2.report(it, "Fragment ", " has null arguments")
      arguments
    }
    22 -> (target as HowToUseSmartSegmentsFragment).let {
      val arguments = it.arguments
      if (arguments == null) ErrorReporter2.report(it, "Fragment ", " has null arguments")
      arguments
    }
    // Builds a String array in order: one entry from a.a, an under-migration entry only when b is
    // non-null, then one @key:value entry per entry of c. Example: b null and two entries in c
    // give three strings.
    23 -> (target as Jsr305Settings).let { settings ->
      AppUtils.buildListBuilder(AppUtils.newListBuilder<String>().apply {
        add(settings.a.a)
        settings.b?.let { add("under-migration:${it.a}") }
        for ((key, value) in settings.c) {
          add("@$key:${value.a}")
        }
      }).toTypedArray()
    }
    24 -> e_2.m(target as EvriLinApplication).d().i()
    25 -> ViewModelFactory(target as SelectPostFactoryFunction, 1)
    else -> (target as SelectPostFragment).viewModelStore
  }
}
