/*
 * Composable body for the save-and-exit action bar, chosen by kind. Kind 0 reads backgroundColor
 * from the AppColors returned by composer.k(ThemeSwitcher.defaultShapes). It builds a modifier
 * from that colour, SurfaceShapes.DEFAULT, ModifierElement(3, 1) and 16, and draws a
 * DrawSurfaceBackground whose content is a kind 1 copy of this lambda. Any other kind draws a
 * ColorStateButton with SizeMode.FILL and a TextButtonVs labelled with the formatted
 * automation_host_save_and_exit string. Both kinds call composer.Q instead when composer.N returns
 * false.
 */
package app.automation;

import com.evrilin.design.component.button.TextButtonVs;
import app.compose5.ColorStateComposables;
import app.ui.theme3.AppColors;
import app.compose.lambda.ComposableLambdaKt;
import foundation.ModifierElement;
import graphics.SurfaceShapes;
import filter.combinators.BoxLayout;
import filter.combinators.ModifierCompanion;
import app.callbacks.Composer;
import ui.popup.RoleConverter;
import app.ui.sizing.SizeMode;
import app.connection.ComposeSupport;
import app.ui.theme2.ThemeSwitcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveAndExitLambda implements Function2 {

    public final int kind;
    /**
     * HostActionsKt.ActionBar passes its resolved forbidden value here and isUnsaved as flag2;
     * both go straight into TextButtonVs.
     */
    public final boolean flag;
    public final boolean flag2;
    /**
     * The provider given to ActionBar; kind 1 hands it to ColorStateButton next to the
     * TextButtonVs.
     */
    public final Function0 content;

    public SaveAndExitLambda(boolean flag, boolean flag2, Function0 content, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.flag2 = flag2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                int i1 = (Integer) changedArg;
                if (composer.N(i1 & 1, (i1 & 3) != 2)) {
                    long s = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).backgroundColor();
                    RoleConverter role_converter = SurfaceShapes.DEFAULT;
                    // The kind 1 copy gets the same flags and content, so the button sees exactly
                    // what ActionBar resolved.
                    ComposeSupport.DrawSurfaceBackground(androidx.compose.foundation.layout.a_2.m(BoxLayout.then(androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, s, role_converter), new ModifierElement(3, 1)), 16), null, 0L, 0L, null, 0.0f, ComposableLambdaKt.e(436125003, new SaveAndExitLambda(this.flag, this.flag2, this.content, 1), composer), composer, 1572864, 62);
                } else {
                    composer.Q();
                }
                return unit;

            default:
                Composer composer1 = (Composer) composerArg;
                int i2 = (Integer) changedArg;
                if (composer1.N(i2 & 1, (i2 & 3) != 2)) {
                    // flag and flag2 fill the third and fourth TextButtonVs arguments, in that
                    // order, and the label is formatted with no format arguments.
                    ColorStateComposables.ColorStateButton(null, new TextButtonVs(null, com.evrilin.design.value.TextViewBinder.formatResource(com.evrilin.R.string.automation_host_save_and_exit, new Object[0], null, 6), this.flag, this.flag2, null, null, 497), this.content, SizeMode.FILL, composer1, 3136, 1);
                } else {
                    composer1.Q();
                }
                return unit;
        }
    }
}
