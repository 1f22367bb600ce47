/*
 * Click handler for ClickAction? values on the automation promo fragment, where kind picks the
 * behavior. It reads fragment.viewModel at click time rather than at construction, so it always
 * acts on the current view model.
 */
package app.ui.navigation

import actions.PrimaryAction
import actions.SupportAction
import callbacks.ClickAction
import com.evrilin.R
import com.evrilin.design.value.textResource
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import kotlin.jvm.functions.Function1
import navigation.OpenLink

@Suppress("all")
public class PromoActionLambda : Function1<ClickAction?, Unit> {
  @JvmField
  public val kind: Int

  @JvmField
  public val fragment: AutomationPromoFragment

  public constructor(fragment: AutomationPromoFragment, kind: Int) : super() {
    this.kind = kind
    this.fragment = fragment
  }

  public override fun invoke(p1: ClickAction?) {
    when (kind) {
      0 -> {
        val viewModel = fragment.viewModel
        // Kind 0 treats PrimaryAction and SupportAction alike as error actions; null and any other
        // action do nothing.
        if (p1 == PrimaryAction || p1 == SupportAction) {
          viewModel.onErrorAction()
        }
      }
      else -> {
        val viewModel = fragment.viewModel
        // Every other kind reacts only to SupportAction, queueing an OpenLink command that carries
        // the support link text resource.
        if (p1 == SupportAction) {
          viewModel.commands.send(OpenLink(textResource(R.string.href_evrilin_support)))
        }
      }
    }
  }
}
