/*
 * Packs the arguments of one of five composable calls into a two-argument function that can be
 * called later with a composer and a changed-bits integer. Each constructor fixes `type` and puts
 * its arguments into the shared fields. What each field means depends on that type. invoke
 * switches on `type`, casts the fields back to what the target expects and makes the call. No
 * field changes after construction, so one instance replays the same call every time it is
 * invoked.
 */
package app.chat.compose;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.chat.list.ChatListComposables;

import app.compose.lambda.ComposableLambdaImpl;

import app.design.composables.CardGroupKt;
import app.design.composables.GroupTextKt;

import app.design.icon.IconColorBackground;

import app.geometry.Dimension;

import app.list.item.ListItemVs;

import app.util.TrackedArrayList;

import com.evrilin.design.base.group.Group;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import filter.combinators.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * payload, action, secondary, tertiary and handler hold different kinds of values from one type to
 * the next, so they are typed as Object or Function and cast back in invoke. A constructor and its
 * matching case must agree on which argument lands in which field, or the casts throw.
 */
public final class ContentLambda implements Function2 {
    public final int type;
    public final Modifier2 modifier;
    /**
     * In types 0 and 1, value is an ordinary argument passed through to the call. In types 2, 3
     * and 4 it holds the bits that invoke ORs with 1 to build the changed flags.
     */
    public final int value;
    public final Object payload;
    /**
     * Type 0 passes mask as an ordinary argument. Type 1 uses it as the source of the changed
     * bits. Types 2 to 4 pass it as the last argument, after the flags.
     */
    public final int mask;
    public final Function action;
    public final Object secondary;
    public final Object tertiary;
    public final Object handler;

    /**
     * Type 0 holds the arguments of ChatComposables.ChatContent: the item list goes in payload,
     * and the three no-argument callbacks go in action, secondary and tertiary.
     */
    public ContentLambda(Modifier2 modifier, int value, TrackedArrayList items, int mask, Function0 action, Function0 secondary, Function0 tertiary, Function1 handler, int changed) {
        this.type = 0;
        this.modifier = modifier;
        this.value = value;
        this.payload = items;
        this.mask = mask;
        this.action = action;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.handler = handler;
    }

    /**
     * Type 1 holds the arguments of ChatListComposables.ChatList. Here handler holds a Function1,
     * action a Function0 and secondary a Function1, while tertiary holds the composable content
     * lambda.
     */
    public ContentLambda(Modifier2 modifier, int value, TrackedArrayList items, Function1 handler, Function0 action, Function1 secondary, ComposableLambdaImpl content, int mask) {
        this.type = 1;
        this.modifier = modifier;
        this.value = value;
        this.payload = items;
        this.handler = handler;
        this.action = action;
        this.secondary = secondary;
        this.tertiary = content;
        this.mask = mask;
    }

    /**
     * Type 3 holds the arguments of CardGroupKt.CardGroup: text in payload, icon in secondary,
     * icon background in tertiary, group in handler and the click callback in action.
     */
    public ContentLambda(Modifier2 modifier, TextValue.Resource text, ImageValue.Resource icon, IconColorBackground iconBackground, Group group, Function0 onClick, int value, int mask) {
        this.type = 3;
        this.modifier = modifier;
        this.payload = text;
        this.secondary = icon;
        this.tertiary = iconBackground;
        this.handler = group;
        this.action = onClick;
        this.value = value;
        this.mask = mask;
    }

    /**
     * Type 4 holds the arguments of GroupTextKt.GroupText, which invoke reaches through its
     * default branch.
     */
    public ContentLambda(Modifier2 modifier, Dimension size, ListItemVs item, Function0 onClick, Function1 handler, Function1 tertiary, int value, int mask) {
        this.type = 4;
        this.modifier = modifier;
        this.payload = size;
        this.secondary = item;
        this.action = onClick;
        this.handler = handler;
        this.tertiary = tertiary;
        this.value = value;
        this.mask = mask;
    }

    /**
     * Type 2 is declared last but numbered 2. Its four callbacks are all Function3 values, and the
     * composable content lambda sits in secondary rather than tertiary.
     */
    public ContentLambda(Modifier2 modifier, Function3 leading, Function3 action, ComposableLambdaImpl content, Function3 tertiary, Function3 handler, int value, int mask) {
        this.type = 2;
        this.modifier = modifier;
        this.payload = leading;
        this.action = action;
        this.secondary = content;
        this.tertiary = tertiary;
        this.handler = handler;
        this.value = value;
        this.mask = mask;
    }

    /**
     * p0 must be the Composer and p1 a non-null Integer. The integer is only checked and never
     * read, because the changed flags are rebuilt from stored bits. The method returns
     * Unit.INSTANCE after any branch.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.type) {
            case 0: {
                TrackedArrayList items = (TrackedArrayList) this.payload;
                Function0 first = (Function0) this.action;
                Function0 second = (Function0) this.secondary;
                Function0 third = (Function0) this.tertiary;
                Function1 callback = (Function1) this.handler;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Type 0 always feeds the constant 1 to updateChangedFlags, whatever the caller
                // passed in p1.
                int flags = ComposeUtils.updateChangedFlags(1);
                ChatComposables.ChatContent(this.modifier, this.value, items, this.mask, first, second, third, callback, composer, flags);
                break;
            }
            case 1: {
                TrackedArrayList items = (TrackedArrayList) this.payload;
                Function1 callback = (Function1) this.handler;
                Function0 first = (Function0) this.action;
                Function1 second = (Function1) this.secondary;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.tertiary;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // ORing 1 into the stored mask sets its lowest bit before updateChangedFlags. For
                // example, a mask of 6 becomes 7.
                int flags = ComposeUtils.updateChangedFlags(this.mask | 1);
                ChatListComposables.ChatList(this.modifier, this.value, items, callback, first, second, content, composer, flags);
                break;
            }
            case 2: {
                Function3 leading = (Function3) this.payload;
                Function3 first = (Function3) this.action;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.secondary;
                Function3 third = (Function3) this.tertiary;
                Function3 callback = (Function3) this.handler;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // From here on the stored value, not mask, feeds the flags, and mask goes last as
                // its own argument. A stored value of 4 becomes 5 here.
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                android.support.v4.media.session.c_2.b(this.modifier, leading, first, content, third, callback, composer, flags, this.mask);
                break;
            }
            case 3: {
                TextValue.Resource text = (TextValue.Resource) this.payload;
                ImageValue.Resource icon = (ImageValue.Resource) this.secondary;
                IconColorBackground iconBackground = (IconColorBackground) this.tertiary;
                Group group = (Group) this.handler;
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                CardGroupKt.CardGroup(this.modifier, text, icon, iconBackground, group, onClick, composer, flags, this.mask);
                break;
            }
            // Reached for type 4 and for any other type not matched above. An unexpected type
            // therefore fails on these casts.
            default: {
                Dimension size = (Dimension) this.payload;
                ListItemVs item = (ListItemVs) this.secondary;
                Function0 onClick = (Function0) this.action;
                Function1 callback = (Function1) this.handler;
                Function1 third = (Function1) this.tertiary;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                GroupTextKt.GroupText(this.modifier, size, item, onClick, callback, third, composer, flags, this.mask);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
