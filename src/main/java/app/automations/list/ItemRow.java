/*
 * Draws one automation card row inside a lazy list. It turns the TemplateObraVio's title and
 * description into strings using context, takes its icon, image and optional background hex color,
 * and passes them with a click callback to LabeledAmountField. The click callback is a ClickAction
 * stored through snapshotState.h0. It is reused from snapshotState.K() until g(onClick) or i(item)
 * returns true. Variants 0 and 1 run the same steps and differ only in the variant number given to
 * ClickAction.
 */
package app.automations.list;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.compose5.ComposeComponentsKt;
import app.bundle.util.LinearBarcodeWriter;
import app.ui.attachments.ComposeUtils;
import automation.cards.TemplateObraVio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemRow implements Function3 {
    public final int variant;
    public final TemplateObraVio item;
    public final Context context;
    public final Function1 onClick;

    public ItemRow(TemplateObraVio templateObraVio, Context context, Function1 function1, int i) {
        this.variant = i;
        this.item = templateObraVio;
        this.context = context;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        a1.s_2 snapshotState = (a1.s_2) obj2;
        // Unboxing obj3 throws NullPointerException if the Integer is null.
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                // getClass() here only forces a NullPointerException when the LazyItemScope is
                // null; the scope is not otherwise used.
                lazyItemScope.getClass();
                // The mask uses bits 1 and 16. For example, intValue = 16 gives (16 & 17) != 16
                // false, while 17 gives true; when N returns false, Q is called.
                if (snapshotState.N(intValue & 1, (intValue & 17) != 16)) {
                    TemplateObraVio templateObraVio = this.item;
                    String textToString = ComposeUtils.textToString(templateObraVio.title, this.context);
                    String textToString2 = ComposeUtils.textToString(templateObraVio.description, this.context);
                    Integer num = templateObraVio.icon;
                    LinearBarcodeWriter linearBarcodeWriter = templateObraVio.image;
                    String str = templateObraVio.imageBackgroundHex;
                    // With no hex string the color falls back to u1.p_2.g. A present string must
                    // be one Color.parseColor accepts, such as "#RRGGBB", or it throws
                    // IllegalArgumentException.
                    long c = str != null ? u1.f0_2.c(Color.parseColor(str)) : u1.p_2.g;
                    // The non-short-circuit | makes both g and i run every time, even when the
                    // first already returned true.
                    boolean g = snapshotState.g(this.onClick) | snapshotState.i(templateObraVio);
                    Function1 function1 = this.onClick;
                    Object rememberedValue = snapshotState.K();
                    // A new ClickAction replaces the read value when either check returned true or
                    // when the read value is androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the earlier instance is passed
                    // on.
                    if (g || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickAction(function1, templateObraVio, 0);
                        snapshotState.h0(rememberedValue);
                    }
                    ComposeComponentsKt.LabeledAmountField(null, textToString, textToString2, num, linearBarcodeWriter, c, (Function0) rememberedValue, snapshotState, 0);
                } else {
                    snapshotState.Q();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 takes this branch, which matches case 0 except that
            // ClickAction gets variant 1.
            default:
                lazyItemScope.getClass();
                if (snapshotState.N(intValue & 1, (intValue & 17) != 16)) {
                    TemplateObraVio templateObraVio2 = this.item;
                    String textToString3 = ComposeUtils.textToString(templateObraVio2.title, this.context);
                    String textToString4 = ComposeUtils.textToString(templateObraVio2.description, this.context);
                    Integer num2 = templateObraVio2.icon;
                    LinearBarcodeWriter linearBarcodeWriter2 = templateObraVio2.image;
                    String str2 = templateObraVio2.imageBackgroundHex;
                    long c2 = str2 != null ? u1.f0_2.c(Color.parseColor(str2)) : u1.p_2.g;
                    boolean g2 = snapshotState.g(this.onClick) | snapshotState.i(templateObraVio2);
                    Function1 function12 = this.onClick;
                    Object rememberedValue2 = snapshotState.K();
                    if (g2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ClickAction(function12, templateObraVio2, 1);
                        snapshotState.h0(rememberedValue2);
                    }
                    ComposeComponentsKt.LabeledAmountField(null, textToString3, textToString4, num2, linearBarcodeWriter2, c2, (Function0) rememberedValue2, snapshotState, 0);
                } else {
                    snapshotState.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
