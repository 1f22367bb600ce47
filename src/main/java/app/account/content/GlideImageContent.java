/*
 * Composes one text element in a typography style picked by kind: 0 uses bodyStyle, 1 uses
 * captionStyle, and any other kind uses titleStyle, each read from the theme's default provider
 * through the composer. All three branches follow one pattern: fill in the modifier's change bits,
 * ask the composer whether to run, then either call the text function with content and cacheKey or
 * skip to the end of the group. Kinds other than 0 wrap the call in a replace group whose key
 * depends on whether content is null, so null text emits an empty group and draws nothing.
 */
package app.account.content;

import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import filter.combinators.Modifier2;

import app.ui.ThemeTypography;
import app.ui.TextStyleDefaults;

import app.text.TextStyle2;

import textvalue.Text;

/**
 * Text content drawn with a typography style chosen by kind; kinds 1 and 2 draw nothing for null text.
 */
public final class GlideImageContent implements Function3 {

    public final int kind;
    public final Text content;
    public final long cacheKey;

    public GlideImageContent(Text content, long cacheKey, int kind) {
        this.kind = kind;
        this.content = content;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object invoke(Object modifierArg, Object composer, Object changed) {
        switch (kind) {
            case 0:
                Modifier2 modifier = (Modifier2) modifierArg;
                Composer composer0 = (Composer) composer;
                int param0 = (Integer) changed;
                modifier.getClass();
                // When bits 1 and 2 of changed are both clear, the modifier's state is unknown, so
                // the composer is asked. r gains 4 if the modifier changed and 2 if not. For
                // example, changed 0 with an unchanged modifier gives r = 2.
                int r = param0;
                if ((r & 6) == 0) {
                    r |= composer0.changed(modifier) ? 4 : 2;
                }
                int value1 = r & 1;
                // The second argument is false only when bits 0, 1 and 4 of r read exactly 18.
                // With r = 2, r & 0x13 is 2, so the argument is true.
                if (composer0.shouldExecute(value1, (r & 0x13) != 18)) {
                    TextStyle2 usedOnly = ((ThemeTypography) composer0.consume(TextStyleDefaults.defaultProvider)).bodyStyle;
                    // Only r & 14, the modifier's change bits, is forwarded as the callee's
                    // changed value. The remaining arguments are fixed.
                    com.bumptech.glide.f_2.f(modifier, content, cacheKey, 0L, null, 0L, 0L, 0, false, 0, null, usedOnly, composer0, r & 14, 0, 32760);
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Modifier2 modifier1 = (Modifier2) modifierArg;
                Composer composer1 = (Composer) composer;
                int changed1 = (Integer) changed;
                modifier1.getClass();
                int param1 = changed1;
                if ((param1 & 6) == 0) {
                    param1 |= composer1.changed(modifier1) ? 4 : 2;
                }
                int value0 = param1 & 1;
                if (composer1.shouldExecute(value0, (param1 & 0x13) != 18)) {
                    Text str1 = (Text) this.content;
                    // Each branch opens a replace group with its own key, so the single
                    // endReplaceGroup below balances either path.
                    if (str1 != null) {
                        composer1.startReplaceGroup(-841689744);
                        TextStyle2 usedOnly0 = ((ThemeTypography) composer1.consume(TextStyleDefaults.defaultProvider)).captionStyle;
                        com.bumptech.glide.f_2.f(modifier1, str1, this.cacheKey, 0L, null, 0L, 0L, 0, false, 0, null, usedOnly0, composer1, param1 & 14, 0, 32760);
                    } else {
                        composer1.startReplaceGroup(-843693305);
                    }
                    composer1.endReplaceGroup(false);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier2 modifier2 = (Modifier2) modifierArg;
                Composer composer2 = (Composer) composer;
                int changed2 = (Integer) changed;
                modifier2.getClass();
                int changed21 = changed2;
                if ((changed21 & 6) == 0) {
                    changed21 |= composer2.changed(modifier2) ? 4 : 2;
                }
                int value2 = changed21 & 1;
                if (composer2.shouldExecute(value2, (changed21 & 0x13) != 18)) {
                    Text str = (Text) this.content;
                    if (str != null) {
                        composer2.startReplaceGroup(-1202155748);
                        TextStyle2 usedOnly2 = ((ThemeTypography) composer2.consume(TextStyleDefaults.defaultProvider)).titleStyle;
                        com.bumptech.glide.f_2.f(modifier2, str, this.cacheKey, 0L, null, 0L, 0L, 0, false, 0, null, usedOnly2, composer2, changed21 & 14, 0, 32760);
                    } else {
                        composer2.startReplaceGroup(-1204488312);
                    }
                    composer2.endReplaceGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
