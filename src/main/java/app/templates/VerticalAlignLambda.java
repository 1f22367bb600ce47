/*
 * Keeps a modifier and an item list so that TemplateComposables.LozengeRow can be called again
 * later as a two-argument function that receives a composer and an int.
 */
package app.templates;

import app.callbacks.ComposeUtils;
import app.callbacks.GroupComposer;

import androidx.compose.foundation.layout.VerticalAlignElement;

import app.util.TrackedArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalAlignLambda implements Function2 {

    public final VerticalAlignElement modifier;
    public final int classId;
    public final TrackedArrayList items;

    public VerticalAlignLambda(VerticalAlignElement verticalAlignElement, TrackedArrayList trackedArrayList, int i, int i2) {
        this.classId = i2;
        this.items = trackedArrayList;
        this.modifier = verticalAlignElement;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and every other classId run the same call, so classId does not change the result.
        switch (this.classId) {
            case 0:
                GroupComposer composer = (GroupComposer) obj;
                ((Number) obj2).intValue();
                // The incoming int is converted but not passed on; the flags come from
                // ComposeUtils.updateChangedFlags(1) instead, the same value on every call.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                TemplateComposables.LozengeRow(this.modifier, this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                GroupComposer composer2 = (GroupComposer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                TemplateComposables.LozengeRow(this.modifier, this.items, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
