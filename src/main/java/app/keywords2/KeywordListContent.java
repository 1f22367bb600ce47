/*
 * Composable lambda for a keyword list, built by one of two constructors that fix the variant. The
 * (keywords, index, onChange) constructor gives variant 1, which draws one toggle chip per keyword
 * and marks the chip at that index as selected. The (keywords, onChange, int) constructor gives
 * variant 0, which calls AppHelpers.KeywordList again with the stored arguments.
 */
package app.keywords2;

import app.callbacks.s_2;

import ui.compose.IntCallback;
import ui.compose.ComposeScreens;
import app.util.TrackedArrayList;
import app.util6.AppHelpers;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeywordListContent implements Function2 {
    public final int variant;
    public final TrackedArrayList keywords;
    /**
     * In variant 1 this is the selected position; in variant 0 it holds the changed flags passed
     * back to KeywordList.
     */
    public final int selectedWordIndex;
    public final Function1 onChange;

    public KeywordListContent(TrackedArrayList keywords, int selectedWordIndex, Function1 onChange) {
        this.variant = 1;
        this.keywords = keywords;
        this.selectedWordIndex = selectedWordIndex;
        this.onChange = onChange;
    }

    public KeywordListContent(TrackedArrayList keywords, Function1 onChange, int changedFlags) {
        this.variant = 0;
        this.keywords = keywords;
        this.onChange = onChange;
        this.selectedWordIndex = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        Integer changedFlags = (Integer) obj2;
        switch (this.variant) {
            case 0:
                changedFlags.getClass();
                // The stored flags are ORed with 1 and passed through a1.c_2.l before the call.
                AppHelpers.KeywordList(this.keywords, this.onChange, composer, a1.c_2.l(this.selectedWordIndex | 1));
                return Unit.INSTANCE;
            default:
                int intValue = changedFlags;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    Iterator it = this.keywords.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i3 = i2 + 1;
                        // An index that wrapped past Integer.MAX_VALUE turns negative and throws
                        // here instead of producing a wrong position.
                        if (i2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String keyword = (String) next;
                        // For keywords [a, b, c] and index 2, only c is selected; a negative index
                        // selects no chip, since positions start at 0.
                        boolean selected = this.selectedWordIndex == i2;
                        Function1 onChange = this.onChange;
                        boolean changed = composer.g(onChange) | composer.e(i2);
                        Object rememberedValue = composer.K();
                        // Each chip's IntCallback carries its own index. It is rebuilt only when g
                        // returns true for onChange, e returns true for the index, or the slot is
                        // empty.
                        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new IntCallback(onChange, i2, 0);
                            composer.h0(rememberedValue);
                        }
                        ComposeScreens.ToggleChip(keyword, selected, (Function0) rememberedValue, composer, 0);
                        i2 = i3;
                    }
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
