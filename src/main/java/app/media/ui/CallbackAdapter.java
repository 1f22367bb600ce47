/*
 * Adapts a single-argument callback to several argument types, with the branch chosen by a kind
 * number fixed at construction. invoke casts the argument, null-checks it in most kinds and
 * sometimes wraps it, then forwards it to the stored callback and usually returns Unit.INSTANCE.
 * Kinds 7 and 18 instead return what the callback produced, and kind 7 also reassigns the shared
 * m_2.d under the m_2.c lock. Kind 11 is the only branch that checks the callback itself for null.
 */
package app.media.ui;

import com.evrilin.design.compose.common.annotation.Shortcut;

import emptystate.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.g_2;
import l1.k_2;
import l1.m_2;

import app.paywall.BillingPeriod;

import app.ui.actions2.u_2;

public final class CallbackAdapter implements Function1 {
    /**
     * Selects the branch in invoke. Values outside 0 to 18 fall to the default branch, which
     * behaves exactly like kind 0.
     */
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                String it = (String) p0;
                // getClass is called only for its side effect: a null argument throws
                // NullPointerException here, before the callback runs.
                it.getClass();
                this.callback.invoke(it);
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) p0;
                it.getClass();
                this.callback.invoke(it);
                return Unit.INSTANCE;
            }
            case 2:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 4: {
                String it = (String) p0;
                it.getClass();
                // Kinds 4, 5 and 6 wrap the same string in Shortcut.Email, Shortcut.Url or
                // Shortcut.Phone, so the callback receives a typed shortcut instead of raw text.
                this.callback.invoke(new Shortcut.Email(it));
                return Unit.INSTANCE;
            }
            case 5: {
                String it = (String) p0;
                it.getClass();
                this.callback.invoke(new Shortcut.Url(it));
                return Unit.INSTANCE;
            }
            case 6: {
                String it = (String) p0;
                it.getClass();
                this.callback.invoke(new Shortcut.Phone(it));
                return Unit.INSTANCE;
            }
            case 7: {
                k_2 request = (k_2) p0;
                Function1 function1 = this.callback;
                // The callback's result is cast to g_2 and returned to the caller instead of Unit.
                // A result of any other type throws ClassCastException here.
                g_2 storeResult = (g_2) function1.invoke(request);
                // The read and reassignment of m_2.d happen inside a block synchronized on m_2.c,
                // so two concurrent kind 7 calls cannot interleave them and lose an update. The
                // value from g() on the result is passed to s on the current m_2.d.
                synchronized (m_2.c) {
                    m_2.d = m_2.d.s(storeResult.g());
                }
                return storeResult;
            }
            case 8:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 10: {
                u_2 it = (u_2) p0;
                it.getClass();
                // The callback receives true only when it.a() returns true; otherwise nothing is
                // forwarded, but Unit is still returned.
                if (it.a()) {
                    this.callback.invoke(true);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String it = (String) p0;
                it.getClass();
                Function1 function1 = this.callback;
                // For this kind the callback may be null; the string is then still null-checked
                // but dropped.
                if (function1 != null) {
                    function1.invoke(it);
                }
                return Unit.INSTANCE;
            }
            case 12:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke((UiEvent) p0);
                return Unit.INSTANCE;
            case 16: {
                String it = (String) p0;
                it.getClass();
                this.callback.invoke(it);
                return Unit.INSTANCE;
            }
            case 17: {
                BillingPeriod period = (BillingPeriod) p0;
                period.getClass();
                this.callback.invoke(period);
                return Unit.INSTANCE;
            }
            case 18: {
                p0.getClass();
                // The raw argument is passed through and the callback's Boolean is returned. A
                // null argument or null result throws NullPointerException, and a non-Boolean
                // result throws ClassCastException.
                Boolean result = (Boolean) this.callback.invoke(p0);
                result.getClass();
                return result;
            }
            default: {
                String it = (String) p0;
                it.getClass();
                this.callback.invoke(it);
                return Unit.INSTANCE;
            }
        }
    }
}
