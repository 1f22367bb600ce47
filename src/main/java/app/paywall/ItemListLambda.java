/*
 * Composable body that draws one checkable text option per string in the items list and marks the
 * option whose position equals the selected index. The composition runtime calls it with a
 * Composer and a changed-flags integer, and when the composer reports nothing to do it only skips
 * to the end of the group. For each item it builds a padded, fixed-height modifier and a click
 * handler. The handler is kept across recompositions and rebuilt only when the callback, the theme
 * list or the position changes.
 */
package app.paywall;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.collections2.AppUtils;
import app.automations.storyreplies.StorySelectAction;
import app.util.TrackedArrayList;
import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

public final class ItemListLambda implements Function2 {
    public final ArrayList $items;
    public final float $itemVerticalPadding;
    public final float $lineHeight;
    public final int $selectedIndex;
    public final Function1 $onSelect;
    public final TrackedArrayList $theme;

    public ItemListLambda(ArrayList items, float itemVerticalPadding, float lineHeight, int selectedIndex, Function1 onSelect, TrackedArrayList theme) {
        this.$items = items;
        this.$itemVerticalPadding = itemVerticalPadding;
        this.$lineHeight = lineHeight;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A true result draws the list. The second argument is true unless the two low flag bits
        // equal 2.
        if (composer.shouldSkip(1 & intValue, (intValue & 3) != 2)) {
            Iterator it = this.$items.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = index + 1;
                // The counter is an int, so past Integer.MAX_VALUE items it would wrap to a
                // negative value. An index overflow is reported instead of going on with that
                // value.
                if (index < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                // Every element must be a String, or this cast throws ClassCastException.
                String str = (String) next;
                // Half of the item vertical padding goes to the padding helper, so 16f becomes 8f,
                // and the line height is applied to the result.
                Modifier2 m = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.o(ModifierCompanion.base, this.$itemVerticalPadding / 2, 0.0f, 2), this.$lineHeight, 32);
                boolean z = this.$selectedIndex == index;
                Function1 function1 = this.$onSelect;
                boolean changed = composer.changed(function1);
                TrackedArrayList trackedArrayList = this.$theme;
                // The non-short-circuit | makes all three changed calls run on every pass, so the
                // composer records each input, even when an earlier one already reported a change.
                boolean changed2 = composer.changed(trackedArrayList) | changed | composer.changed(index);
                Object rememberedValue = composer.rememberedValue();
                // An empty marker means nothing has been stored yet, as on the first composition.
                if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new StorySelectAction(index, 1, trackedArrayList, function1);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered handler is passed as the option's no-argument click action, with
                // 0 as its changed flags.
                PaywallComposeKt.CheckableOption(m, str, z, (Function0) rememberedValue, composer, 0);
                index = i2;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
