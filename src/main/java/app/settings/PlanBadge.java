/*
 * Draws the badge for a page's plan as a restartable composable. It first combines whether
 * planName changed with the caller's $changed bits and skips the whole body when the composer
 * allows it. Otherwise it tests planName against each plan singleton in turn. Free, Pro and
 * Business get a plain badge with a fixed style, and Essential and Advanced get a gradient badge
 * whose colors are read from the current theme's localColors. Unknown draws nothing, and any other
 * subtype throws. At the end it attaches an update block holding planName and the original
 * $changed to the restart scope.
 */
package app.settings;

import app.badge.BadgeSize;
import app.badge.BadgeStyles;
import app.callbacks.Composer;
import app.callbacks.DispatchLambda;
import app.callbacks.RecomposeScope;
import app.errors.ComposeErrors;
import app.network.model.StringResources;
import app.ui.components.CommonComponents;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import com.evrilin.R;
import com.evrilin.domain.entity.Page;

// Dispatches on Page.PlanName to render plan-specific badge
public abstract class PlanBadge {
    public static final void showPlanName(Page.PlanName planName, Composer $composer, int $changed) {
        $composer.startRestartGroup(2063923694);
        // If planName changed, 4 is ORed into $changed, and otherwise 2 is. For example, with
        // $changed 0 and an unchanged planName, i is 2, so (i & 3) != 2 is false; with a changed
        // planName, i is 4 and the test is true.
        int i = ($composer.changed(planName) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // Plans are matched with equals against each singleton INSTANCE, so the order of the
            // checks does not matter for these five objects.
            if (planName.equals(Page.PlanName.Free.INSTANCE)) {
                $composer.startReplaceGroup(-844217454);
                CommonComponents.badge(null, StringResources.stringResource(R.string.account_status_free, $composer), BadgeSize.LARGE, BadgeStyles.FREE, true, false, $composer, 24960, 33);
                $composer.endGroup(false);
            } else if (planName.equals(Page.PlanName.Essential.INSTANCE)) {
                $composer.startReplaceGroup(-400705292);
                String text = StringResources.stringResource(R.string.account_status_essential, $composer);
                // Essential and Advanced differ from the other plans only in using gradientBadge.
                // It takes a color pair from AppColors and different flag constants (199680, 81)
                // instead of a BadgeStyles value.
                CommonComponents.gradientBadge(null, ((AppColors) $composer.consume(ThemeSwitcher.localColors)).essentialBadge(), text, BadgeSize.LARGE, 0L, true, false, $composer, 199680, 81);
                $composer.endGroup(false);
            } else if (planName.equals(Page.PlanName.Pro.INSTANCE)) {
                $composer.startReplaceGroup(-844201842);
                CommonComponents.badge(null, StringResources.stringResource(R.string.account_status_pro, $composer), BadgeSize.LARGE, BadgeStyles.PRO, true, false, $composer, 24960, 33);
                $composer.endGroup(false);
            } else if (planName.equals(Page.PlanName.Business.INSTANCE)) {
                $composer.startReplaceGroup(-844194539);
                CommonComponents.badge(null, StringResources.stringResource(R.string.account_status_business, $composer), BadgeSize.LARGE, BadgeStyles.BUSINESS, true, false, $composer, 24960, 33);
                $composer.endGroup(false);
            } else if (planName.equals(Page.PlanName.Advanced.INSTANCE)) {
                $composer.startReplaceGroup(-399992788);
                String text = StringResources.stringResource(R.string.account_status_advanced, $composer);
                CommonComponents.gradientBadge(null, ((AppColors) $composer.consume(ThemeSwitcher.localColors)).advancedBadge(), text, BadgeSize.LARGE, 0L, true, false, $composer, 199680, 81);
                $composer.endGroup(false);
            } else {
                // Only Unknown reaches the empty group below; any other unmatched subtype raises
                // the error from noBranchMatched. Each branch opens and closes its own replace
                // group with a distinct key, so starts and ends stay paired on every path.
                if (!(planName instanceof Page.PlanName.Unknown)) {
                    throw ComposeErrors.noBranchMatched($composer, -844217907, false);
                }
                $composer.startReplaceGroup(-844178574);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup can return null, and in that case no update block is stored.
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new DispatchLambda($changed, 7, planName);
        }
    }
}
