/*
 * Compose UI that shows a plan-tier title on a paywall. ProductTypeTitle picks a string resource
 * from the tier's ordinal and hands it, with the item, to a themed surface. It registers a restart
 * block so it can rerun with the same arguments.
 */
package app.paywall2;

import app.billing.purchase.PlanTier;
import content.ComposeLambdas;
import errors.ErrorReporter2;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.network.model.StringResources;
import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.ui.theme2.ThemeSwitcher;
import app.contextmenu2.ComposableLambdaBody;

import com.evrilin.R;

public abstract class PaywallProductTypeKt {
   public static final ComposableLambdaImpl lambdaCache = new ComposableLambdaImpl(new ComposeLambdas(29), 2059913611, false);

   public static final void ProductTypeTitle(PlanTier productType, PaywallItem item, Composer composer, int i) {
      composer.startRestartGroup(-2083228659);
      // 4/2 and 32/16 mark whether productType and item changed
      int dirty = (composer.changed(productType.ordinal()) ? 4 : 2) | i | (composer.changedInstance(item) ? 32 : 16);
      // The second argument is false only when dirty & 19 equals 18, meaning bits 2 and 16 are set
      // and bit 1 is clear; for example, i = 0 with both arguments unchanged gives dirty 18.
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         composer.startReplaceGroup(-527971769);
         int resId;
         int ordinal = productType.ordinal();
         // Ordinal 1 maps to the pro title and ordinal 0 to the essential title; any other ordinal
         // is reported and the method returns.
         if (ordinal == 1) {
            resId = R.string.paywall_product_type_pro;
         } else {
            if (ordinal != 0) {
               ErrorReporter2.reportUnmatchedBranch();
               return;
            }
            resId = R.string.paywall_product_type_essential;
         }
         String title = StringResources.stringResource(resId, composer);
         // Closes the replace group opened above before the surface is emitted, keeping start and
         // end paired.
         composer.end(false);
         ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(-1008331289, new ComposableLambdaBody(19, title, item), composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Stores a block holding the same three arguments, so the scope can call this function
         // again on recomposition.
         recomposeScope.block = new ComposableLambdaBody(productType, item, i, 20);
      }
   }
}
