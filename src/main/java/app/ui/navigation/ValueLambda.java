/*
 * A two-argument function that calls PromoScreensKt.ItemImage with a stored
 * AutomationPromoScreenVs and VideoCache. kind selects a switch branch, but both branches are
 * identical, so every kind renders the same.
 */
package app.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import video.VideoCache;

public final class ValueLambda implements Function2 {
    public final int kind;
    public final AutomationPromoScreenVs screen;
    public final VideoCache videoCache;
    public final int changed;

    public ValueLambda(AutomationPromoScreenVs automationPromoScreenVs, VideoCache videoCache, int i, int kind) {
        this.kind = kind;
        this.screen = automationPromoScreenVs;
        this.videoCache = videoCache;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        int changedFlags;
        switch (kind) {
            case 0:
                changedFlags = a1.c_2.l(this.changed | 1);
                PromoScreensKt.ItemImage(this.screen, this.videoCache, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;

            default:
                changedFlags = a1.c_2.l(this.changed | 1);
                PromoScreensKt.ItemImage(this.screen, this.videoCache, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
