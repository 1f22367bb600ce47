/*
 * Serves four no-argument callbacks of the automation promo fragment from one class, chosen by
 * kind: building the view model, handling back, returning the view model and building the click
 * callbacks. The result type is Any? because these roles return different things.
 */
package app.ui.navigation

import app.emptystate2.ClickCallbacks
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel
import kotlin.jvm.functions.Function0
import navigation.FinishWithResult

@Suppress("all")
public class PromoFactoryLambda : Function0<Any?> {
  @JvmField
  public val kind: Int

  @JvmField
  public val fragment: AutomationPromoFragment

  public constructor(fragment: AutomationPromoFragment, kind: Int) : super() {
    this.kind = kind
    this.fragment = fragment
  }

  public override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val factory = fragment.viewModelFactory
        val params = fragment.params
        val providers = factory.delegateFactory
        // Each provider is asked for a fresh value through get(), in the constructor's argument
        // order, together with the fragment's params.
        AutomationPromoViewModel(
            params,
            providers.accountsProvider.get(),
            providers.triggersProvider.get(),
            providers.navigatorProvider.get(),
            providers.analyticsProvider.get(),
            providers.resourcesProvider.get(),
            providers.pageProvider.get(),
            providers.connectionsProvider.get()
        )
      }
      1 -> {
        // Back press: leave with the result key and the connection state.
        val viewModel = fragment.viewModel
        // isConnected turns true only through the connection-result handlers in
        // PromoFragmentLambda, so this reports whether one of those results arrived. The command
        // is sent before false is returned.
        viewModel.commands.send(FinishWithResult(viewModel.params.resultKey, viewModel.isConnected))
        false
      }
      // Kind 2 returns the fragment's current view model. Any other kind wraps two
      // PromoActionLambda instances in ClickCallbacks, kind 0 first and kind 1 second.
      2 -> fragment.viewModel
      else -> ClickCallbacks(
          PromoActionLambda(fragment, 0),
          PromoActionLambda(fragment, 1)
      )
    }
  }
}
