/*
 * One function class is shared by three composable calls, and kind chooses the target: 0 replays
 * ComponentsKt.verticalInfo, 1 replays horizontalInfo, and any other value replays
 * AccountAppBarKt.AccountAppBar. The Object fields and the general Function field hold whichever
 * argument types the chosen call needs, and invoke casts them back before forwarding.
 */
package app.ui.components;

import app.callbacks.s_2;

import app.account.ui.AccountAppBarKt;
import app.account.ui.AccountAppBarVs;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import filter.combinators.p_2;

public final class ParamsLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Function0 onClick;
    /**
     * Holds a Function0 for kinds 0 and 1 and a Function4 for the app-bar form, which is why it
     * uses the common Function type.
     */
    public final Function lambda;
    public final int changedFlags;

    /**
     * Only kinds 0 and 1 match the String fields stored here; any other kind reaches the default
     * branch, whose casts expect the types stored by the second constructor.
     */
    public ParamsLambda(int flags, String first, String second, boolean enabled, String third, Function0 onClick, Function0 lambda, int changedFlags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.onClick = onClick;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 2, so invoke always takes the default branch; in that branch flags is the word
     * that gets bit 0 set, while changedFlags is forwarded as is.
     */
    public ParamsLambda(p_2 modifier, AccountAppBarVs viewState, boolean enabled, Function0 onClick, i1.b_2 content, Function4 lambda, int flags, int changedFlags) {
        this.kind = 2;
        this.first = modifier;
        this.second = viewState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.third = content;
        this.lambda = lambda;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                ComponentsKt.verticalInfo(this.flags, (String) this.first, (String) this.second, this.enabled, (String) this.third, this.onClick, (Function0) this.lambda, composer, a1.c_2.l(this.changedFlags | 1));
                break;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                ComponentsKt.horizontalInfo(this.flags, (String) this.first, (String) this.second, this.enabled, (String) this.third, this.onClick, (Function0) this.lambda, composer2, a1.c_2.l(this.changedFlags | 1));
                break;
            default:
                s_2 composer3 = (s_2) obj;
                ((Number) obj2).intValue();
                AccountAppBarKt.AccountAppBar((p_2) this.first, (AccountAppBarVs) this.second, this.enabled, this.onClick, (i1.b_2) this.third, (Function4) this.lambda, composer3, a1.c_2.l(this.flags | 1), this.changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
