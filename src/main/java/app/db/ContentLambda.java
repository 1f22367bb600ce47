/*
 * Restart lambda for two post-section composables that share one parameter list. Variant 0 calls
 * the next-post section, and any other value calls the all-posts section. Each call passes
 * invoke's first argument as the composer, and the stored flags are passed through
 * updateChangedFlags with bit 1 set.
 */
package app.db;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

import runtime.ComposeUtils;
import app.callbacks.Composer;

import app.core.ComposeUiHelpers;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Modifier2 modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Set items;
    public final Function0 onClick;
    public final Function1 onPostClick;
    public final int changed;

    public ContentLambda(Modifier2 modifier2, boolean z, boolean z2, Set set, Function0 onClick, Function1 onPostClick, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.items = set;
        this.onClick = onClick;
        this.onPostClick = onPostClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposeUiHelpers.CoveredAreaNextPostSection(this.modifier, this.firstFlag, this.secondFlag, this.items, this.onClick, this.onPostClick, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
                break;
            default:
                ComposeUiHelpers.CoveredAreaAllPostsSection(this.modifier, this.firstFlag, this.secondFlag, this.items, this.onClick, this.onPostClick, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
