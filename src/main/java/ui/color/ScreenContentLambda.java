package ui.color;

import app.callbacks.ComposeUtils;
import app.callbacks.GroupComposer;
import app.design.composables.ValueComposables;
import app.ui.result.PayloadItem;

import button.ButtonShape;
import button.ButtonSize;

import com.google.android.gms.internal.measurement.h5_2;
import com.evrilin.design.value.TextValue;

import filter.combinators.Modifier2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ContentPadding;

import text.StringRef;

/**
 * Replays the arguments captured at construction into one of two composables. Fields are typed
 * loosely so both argument sets fit in one class.
 */
public final class ScreenContentLambda implements Function2<GroupComposer, Integer, Unit> {

    // 0 renders a text button, 1 renders a weighted text row
    public final int kind;

    public final Modifier2 modifier;

    public final Comparable text;

    public final Object leading;

    public final Object trailing;

    public final Object item;

    public final Object items;

    public final int index;

    public final Object onClick;

    public final Function onChange;

    public final int changedFlags;
    public final int defaultFlags;

    /**
     * This constructor sets kind 1, and each field holds the argument of the same name.
     */
    public ScreenContentLambda(final Modifier2 modifier,
                               final StringRef text,
                               final TextValue leading,
                               final TextValue trailing,
                               final PayloadItem item,
                               final List items,
                               final int index,
                               final Function1 onClick,
                               final Function1 onChange,
                               final int changedFlags,
                               final int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.leading = leading;
        this.trailing = trailing;
        this.item = item;
        this.items = items;
        this.index = index;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This constructor sets kind 0, and fields are reused. item holds the ButtonSize, items the
     * ButtonShape, onClick the ContentPadding, and onChange the Function0.
     */
    public ScreenContentLambda(final Modifier2 modifier,
                               final String text,
                               final ColorState leading,
                               final ColorResolver trailing,
                               final ButtonSize item,
                               final ButtonShape items,
                               final ContentPadding onClick,
                               final int index,
                               final Function0 onChange,
                               final int changedFlags,
                               final int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.leading = leading;
        this.trailing = trailing;
        this.item = item;
        this.items = items;
        this.onClick = onClick;
        this.index = index;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(final GroupComposer composer, final Integer any) {
        // The casts in each branch depend on kind matching the constructor that filled the fields.
        // Any mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                // Bit 1 is ORed into the stored flags before updateChangedFlags, the same as in
                // the other branch. defaultFlags are passed through unchanged.
                final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                h5_2.k(
                        this.modifier,
                        (String) this.text,
                        (ColorState) this.leading,
                        (ColorResolver) this.trailing,
                        (ButtonSize) this.item,
                        (ButtonShape) this.items,
                        (ContentPadding) this.onClick,
                        this.index,
                        (Function0) this.onChange,
                        composer,
                        changed,
                        this.defaultFlags
                );
                break;
            }
            // Every kind other than 0 lands here.
            default: {
                final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ValueComposables.weightedTextRow(
                        this.modifier,
                        (StringRef) this.text,
                        (TextValue) this.leading,
                        (TextValue) this.trailing,
                        (PayloadItem) this.item,
                        (List) this.items,
                        this.index,
                        (Function1) this.onClick,
                        (Function1) this.onChange,
                        composer,
                        changed,
                        this.defaultFlags
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
