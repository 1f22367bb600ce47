/*
 * Three-way composable body chosen by $variant. Variant 0 draws an accent-coloured Indicator
 * labelled with $label inside the supplied modifier. Variant 1 lays out dialog content: styled
 * text, then a Separator, then an unlabelled Indicator. Any other value renders a string resource
 * into a lazy list item. $style is the icon resource in the first two branches and the string
 * resource in the last, and the type of $label changes with the branch.
 */
package livechat.ui;

import app.callbacks.Composer;

import app.connection.ComposeSupport;

import app.ui.theme2.ThemeSwitcher;

import app.ui.theme3.AppColors;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.network.model.StringResources;

import com.google.android.gms.internal.measurement.g4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.ComposeHelpersKt;
import app.ui.IndicatorKt;
import app.ui.TextStyleDefaults;
import app.ui.ThemeTypography;

import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import scope.AlertDialogScope;

import scope.SeparatorKt;

public final class ComposableContent implements Function3 {
    public final Object $label;
    public final int $variant;
    public final int $style;

    /**
     * Always variant 0, so $label is a String, as the first branch requires.
     */
    public ComposableContent(int style, String label) {
        this.$variant = 0;
        this.$style = style;
        this.$label = label;
    }

    /**
     * The caller picks the variant. $label must then be a String for 0 or 1 and a Modifier2 for
     * any other value, or the cast in invoke throws ClassCastException.
     */
    public ComposableContent(int style, int variant, Object label) {
        this.$variant = variant;
        this.$label = label;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (this.$variant) {
            case 0:
                Modifier2 modifier = (Modifier2) scopeObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                modifier.getClass();
                // When neither bit of mask 6 is set, the modifier's change state is filled in
                // here: 4 if composer.changed reports a change, else 2. For example, changed 0
                // with an unchanged modifier becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(modifier) ? 4 : 2;
                }
                // The second argument is false only when changed & 19 equals 18. Changed 18 gives
                // false, and changed 2 gives true. When shouldExecute returns false, the group is
                // skipped instead of drawn.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    IndicatorKt.Indicator(ComposeSupport.loadVectorPainter(this.$style, 0, composer), (String) this.$label, PaddingKt.q(modifier, 0.0f, 0.0f, 16, 0.0f, 11), ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).accentColor(), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                AlertDialogScope dialogScope = (AlertDialogScope) scopeObj;
                Composer dialogComposer = (Composer) composerObj;
                int dialogChanged = ((Number) changedObj).intValue();
                dialogScope.getClass();
                // This is the same change probe as variant 0, but keyed on the dialog scope rather
                // than a modifier.
                if ((dialogChanged & 6) == 0) {
                    dialogChanged |= dialogComposer.changed(dialogScope) ? 4 : 2;
                }
                if (dialogComposer.shouldExecute(dialogChanged & 1, (dialogChanged & 19) != 18)) {
                    // The text's modifier is whatever the dialog scope's applyScope derives from
                    // ModifierCompanion.INSTANCE.
                    Modifier2 scopedModifier = dialogScope.applyScope(ModifierCompanion.INSTANCE);
                    long textColor = ((AppColors) dialogComposer.consume(ThemeSwitcher.defaultShapes)).textColor();
                    ComposeHelpersKt.StyledText((String) this.$label, scopedModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTypography) dialogComposer.consume(TextStyleDefaults.defaultProvider)).textStyle, dialogComposer, 0, 0, 65528);
                    SeparatorKt.Separator(dialogComposer, SizeKt.p(ModifierCompanion.INSTANCE, 16));
                    // This Indicator gets a null description and fixed flags of 432, unlike
                    // variant 0, which passes $label and 0.
                    IndicatorKt.Indicator(ComposeSupport.loadVectorPainter(this.$style, 0, dialogComposer), null, SizeKt.l(ModifierCompanion.INSTANCE, 20), ((AppColors) dialogComposer.consume(ThemeSwitcher.defaultShapes)).accentColor(), dialogComposer, 432, 0);
                    break;
                } else {
                    dialogComposer.skipToGroupEnd();
                    break;
                }
            default:
                // The default branch reuses $label as the item modifier and $style as a string
                // resource id.
                Modifier2 itemModifier = (Modifier2) this.$label;
                LazyItemScope lazyItemScope = (LazyItemScope) scopeObj;
                Composer itemComposer = (Composer) composerObj;
                int itemChanged = ((Number) changedObj).intValue();
                lazyItemScope.getClass();
                // No changed() probe runs on the lazy scope, and the mask is 17, so 16 yields
                // false and 17 yields true.
                if (itemComposer.shouldExecute(itemChanged & 1, (itemChanged & 17) != 16)) {
                    g4_2.e(PaddingKt.o(itemModifier, 16, 0.0f, 2), StringResources.getString(this.$style, itemComposer), itemComposer, 0);
                    break;
                } else {
                    itemComposer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
