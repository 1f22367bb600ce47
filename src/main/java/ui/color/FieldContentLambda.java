/*
 * Holds the arguments of one of two composable calls so it can be replayed later with a composer:
 * the first constructor targets h5_2.j and the second targets ListItems.listItem. Fields are typed
 * loosely so both argument sets fit, and invoke casts each back to the type its constructor
 * stored. Both paths set bit 0 of changedFlags before ComposeUtils.updateChangedFlags and pass
 * defaultFlags unchanged.
 */
package ui.color;

import app.callbacks.ComposeUtils;
import app.callbacks.GroupComposer;

import button.ButtonShape;
import button.ButtonSize;

import com.google.android.gms.internal.measurement.h5_2;

import content.ComposableContent;

import filter.combinators.Modifier2;

import items.ListItems;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ContentPadding;

import style.ItemStyle;

public final class FieldContentLambda implements Function2<GroupComposer, Integer, Unit> {

    // 0 renders a button with custom content, 1 renders a list item
    public final int kind;

    public final Modifier2 modifier;

    /**
     * The field names do not match what is stored: for kind 0, value, label, hint, icon and
     * leading hold the ColorState, ColorResolver, ButtonSize, ButtonShape and ContentPadding; for
     * kind 1 they hold the Integer, two Strings, the ItemStyle and a Function2.
     */
    public final Object value;

    public final Object label;

    public final Object hint;

    public final Serializable icon;

    public final Object leading;

    public final Function0 onClick;

    /**
     * Declared Function2, so the ComposableContent stored for kind 0 is cast back before the
     * h5_2.j call.
     */
    public final Function2 content;

    public final int changedFlags;
    public final int defaultFlags;

    public FieldContentLambda(final Modifier2 modifier,
                              final ColorState value,
                              final ColorResolver label,
                              final ButtonSize hint,
                              final ButtonShape icon,
                              final ContentPadding leading,
                              final Function0 onClick,
                              final ComposableContent content,
                              final int changedFlags,
                              final int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.hint = hint;
        this.icon = icon;
        this.leading = leading;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Unlike the first constructor, leading receives a Function2 here, and the argument right
     * after icon is onClick rather than leading.
     */
    public FieldContentLambda(final Modifier2 modifier,
                              final Integer value,
                              final String label,
                              final String hint,
                              final ItemStyle icon,
                              final Function0 onClick,
                              final Function2 leading,
                              final Function2 content,
                              final int changedFlags,
                              final int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.hint = hint;
        this.icon = icon;
        this.onClick = onClick;
        this.leading = leading;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(
            final GroupComposer composer,
            final Integer any) {
        // Any kind other than 0 takes the list-item path; the casts hold only because kind is
        // fixed by the same constructor that filled the fields.
        switch (kind) {
            case 0: {
                // Example: changedFlags 4 becomes 5 before updateChangedFlags.
                final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                h5_2.j(
                        this.modifier,
                        (ColorState) this.value,
                        (ColorResolver) this.label,
                        (ButtonSize) this.hint,
                        (ButtonShape) this.icon,
                        (ContentPadding) this.leading,
                        this.onClick,
                        (ComposableContent) this.content,
                        composer,
                        changed,
                        this.defaultFlags
                );
                break;
            }
            default: {
                final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ListItems.listItem(
                        this.modifier,
                        (Integer) this.value,
                        (String) this.label,
                        (String) this.hint,
                        (ItemStyle) this.icon,
                        this.onClick,
                        (Function2) this.leading,
                        this.content,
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
