/*
 * A Function2 with two behaviours picked by mode, which is fixed by the constructor used. Mode 0,
 * built by ThemeSwitcher, picks DarkPalette or LightPalette from dark and maps that palette onto
 * an n0_2 color set. It passes that set, TextStyles.typography and content to g4_2.d. Mode 1
 * forwards dark and content to LinearBarcodeWriter.BarcodeDefault with flags of its own.
 */
package app.ui.theme2;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.bundle.util.LinearBarcodeWriter;

import app.ui.theme3.AppColors;
import app.ui.theme3.DarkPalette;
import app.ui.theme3.LightPalette;

import com.google.android.gms.internal.measurement.g4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.n0_2;

public final class ThemedContentLambda implements Function2 {
    /**
     * 0 from the (content, dark) constructor, 1 from the (dark, content, mode) one.
     */
    public final int mode;
    public final boolean dark;
    public final i1.b_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    s_2 composer = (s_2) obj;
                    int intValue = ((Integer) obj2).intValue();
                    // Bit 0 of the integer and whether its low two bits differ from 2 go to
                    // composer.N; when that returns false only composer.Q() runs.
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        boolean z = this.dark;
                        AppColors palette;
                        if (z) {
                            palette = DarkPalette.INSTANCE;
                        } else {
                            palette = LightPalette.INSTANCE;
                        }
                        long primary = palette.getPrimary();
                        long primaryVariant = palette.getPrimaryVariant();
                        long secondary = palette.getSecondary();
                        long background = palette.getBackground();
                        long secondaryVariant = palette.getSecondaryVariant();
                        // The palette has fewer colors than the set: surface, onPrimary,
                        // onSecondary and onError all reuse getBackground(), and onSurface reuses
                        // getOnBackground().
                        long surface = palette.getBackground();
                        long error = palette.getError();
                        long onPrimary = palette.getBackground();
                        long onSecondary = palette.getBackground();
                        long onBackground = palette.getOnBackground();
                        long onSurface = palette.getOnBackground();
                        long onError = palette.getBackground();
                        // The last constructor argument is !dark, so it is true exactly when
                        // LightPalette was picked.
                        g4_2.d(new n0_2(primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
                                onPrimary, onSecondary, onBackground, onSurface, onError, !z), TextStyles.typography, null,
                                this.content, composer, 48);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    s_2 composer2 = (s_2) obj;
                    ((Integer) obj2).intValue();
                    // The flags come from c_2.l(49), not from the incoming integer.
                    LinearBarcodeWriter.BarcodeDefault(c_2.l(49), composer2, this.content, this.dark);
                    return Unit.INSTANCE;
                }
        }
    }

    public ThemedContentLambda(i1.b_2 content, boolean dark) {
        this.mode = 0;
        this.dark = dark;
        this.content = content;
    }

    /**
     * The mode parameter is not read; this constructor always sets mode 1.
     */
    public ThemedContentLambda(boolean dark, i1.b_2 content, int mode) {
        this.mode = 1;
        this.dark = dark;
        this.content = content;
    }
}
