/*
 * Renders text in which e-mail addresses, web addresses and phone numbers become styled, tagged
 * spans. LinkifiedText fills in defaults, builds the three Regex-based TextPattern rules from the
 * platform Patterns, and passes them to LinkifiedTextWithRules. That function puts the text into
 * an annotated string, tags and styles each match a rule's filter accepts, and wraps the rules and
 * click callback into handlers. AnnotatedTextContent then draws the result through t0_2.a, with a
 * pointer handler added to the modifier. Each of the three functions packs per-parameter flags
 * into int words, three bits per parameter, and reshifts them when calling the next, so argument
 * order and flag masks must change together.
 */
package com.evrilin.design.compose.common.annotation;

import app.callbacks.b2_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.s_2;

import android.content.Context;
import android.util.Patterns;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import r8.AndroidCompositionLocals_androidKt;

import ui.pointer.d0_2;

import app.media.ui.StateChangeCallback;
import app.media.ui.CallbackAdapter;

import app.pagination.CallbackFactory;

import app.compose4.AppContextFunction;
import app.compose4.ComposeContentInvoker;
import app.compose4.ComposeListInvoker;
import app.compose4.ComposeInvoker;
import app.compose4.DragGestureHandler;
import app.compose4.TextPattern;

import app.compose.FensaLiaCallbackFunction;
import app.conversation.DbQueryLambda;
import app.analytics2.ProviderThunk;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import filter.combinators.p_2;

import app.state.t0_2;

import w2.f0_2;
import w2.g_2;
import w2.h0_2;
import w2.p0_2;

public abstract class LinkifyTextKt {

    /**
     * Parameter k's flags sit in bits 3k+1 to 3k+3 of changed and dirty, with bit 0 kept apart.
     * defaultFlags marks the optional arguments the caller left out: 8 linkColor, 64 minLines, 128
     * maxLines, 256 onMatch, 1024 onClick. For example, with changed 0 and the modifier check
     * true, dirty becomes 4; with it false, dirty becomes 2.
     */
    public static final void LinkifiedText(
            p_2 modifier,
            String text,
            long color,
            long linkColor,
            p0_2 textStyle,
            boolean enabled0,
            int minLines0,
            int maxLines0,
            Function1 onMatch0,
            Function1 onMismatch,
            Function0 onClick0, s_2 composer, int changed, int changed1, int defaultFlags) {
        boolean enabled;
        int minLines;
        int maxLines;
        Function1 onMatch;
        Function0 onClick;

        onMismatch.getClass();
        composer.Y(-2052087052);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.g(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // A defaulted linkColor gets 1024 in its slot without running the check, since the
            // value is replaced by color further down.
            dirty |= (defaultFlags & 8) == 0 && composer.f(linkColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.g(textStyle) ? 16384 : 8192;
        }
        // The enabled slot (bits 16 to 18) always gets 196608, which is 6 shifted into that slot,
        // the same value the defaulted slots receive. Likewise, 1769472 also puts 6 in the
        // minLines slot, 12582912 puts 6 in the maxLines slot and 100663296 puts 6 in the onMatch
        // slot.
        int dirtyAll = dirty | 196608;
        int minLinesDefault = defaultFlags & 64;
        if (minLinesDefault != 0) {
            dirtyAll = dirty | 1769472;
        } else if ((changed & 1572864) == 0) {
            dirtyAll |= composer.e(minLines0) ? 1048576 : 524288;
        }
        int maxLinesDefault = defaultFlags & 128;
        if (maxLinesDefault != 0) {
            dirtyAll |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirtyAll |= composer.e(maxLines0) ? 8388608 : 4194304;
        }
        int onMatchDefault = defaultFlags & 256;
        if (onMatchDefault != 0) {
            dirtyAll |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirtyAll |= composer.i(onMatch0) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirtyAll |= composer.i(onMismatch) ? 536870912 : 268435456;
        }
        int onClickDefault = defaultFlags & 1024;
        int dirty1 = changed1;
        if (onClickDefault != 0) {
            dirty1 |= 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 |= composer.i(onClick0) ? 4 : 2;
        }
        // The second argument to N is false only when bit 0 is clear, the lowest bit of every slot
        // is set (mask 306783379), and onClick's slot in dirty1 reads 2. That is the case when
        // every check took its lower value; otherwise the body runs, and in the else branch Q() is
        // called and the raw arguments are kept.
        if (composer.N(dirtyAll & 1, (306783379 & dirtyAll) != 306783378 || (dirty1 & 3) != 2)) {
            composer.S();
            n1_2 empty = Composer.Companion.getEmpty();
            // Defaults are filled in on this branch: a missing linkColor takes color and its slot
            // bits (7168) are cleared, minLines becomes 1 and maxLines Integer.MAX_VALUE. Missing
            // callbacks become a CallbackFactory(2) or a ProviderThunk(7), each created only when
            // K() returns the empty marker and then passed to h0.
            if ((changed & 1) == 0 || composer.x()) {
                if ((defaultFlags & 8) != 0) {
                    dirtyAll &= ~7168;
                    linkColor = color;
                }
                if (minLinesDefault != 0) {
                    minLines0 = 1;
                }
                if (maxLinesDefault != 0) {
                    maxLines0 = Integer.MAX_VALUE;
                }
                if (onMatchDefault != 0) {
                    Object objK = composer.K();
                    if (objK == empty) {
                        objK = new CallbackFactory(2);
                        composer.h0(objK);
                    }
                    onMatch = (Function1) objK;
                } else {
                    onMatch = onMatch0;
                }
                if (onClickDefault != 0) {
                    Object objK2 = composer.K();
                    if (objK2 == empty) {
                        objK2 = new ProviderThunk(7);
                        composer.h0(objK2);
                    }
                    onClick = (Function0) objK2;
                } else {
                    onClick = onClick0;
                }
                minLines = minLines0;
                maxLines = maxLines0;
                enabled = enabled0;
            } else {
                // The arguments are used as passed, and a defaulted linkColor still has its slot
                // bits cleared, as in the other branch.
                composer.Q();
                if ((defaultFlags & 8) != 0) {
                    dirtyAll &= ~7168;
                }
                enabled = enabled0;
                minLines = minLines0;
                maxLines = maxLines0;
                onMatch = onMatch0;
                onClick = onClick0;
            }
            composer.r();
            // Only the phone rule uses this Context, through the application context handed to its
            // AppContextFunction.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object objK3 = composer.K();
            // E-mail, web and phone link rules, built once and remembered.
            if (objK3 == empty) {
                // Rules run in the order email, url, phone. All three share a link style built
                // from linkColor, and each wraps onMismatch in a CallbackAdapter with its own
                // index, 4, 5 or 6.
                TextPattern[] linkPatterns = new TextPattern[3];
                // Email and url matches both pass through a CallbackFactory(3) filter.
                linkPatterns[0] = new TextPattern(
                        "email",
                        new Regex(Patterns.EMAIL_ADDRESS),
                        new f0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, h3.l.c, null, 61438),
                        new CallbackFactory(3),
                        new CallbackAdapter(onMismatch, 4));
                linkPatterns[1] = new TextPattern(
                        "url",
                        new Regex(Patterns.WEB_URL),
                        new f0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, h3.l.c, null, 61438),
                        new CallbackFactory(3),
                        new CallbackAdapter(onMismatch, 5));
                // The phone rule differs in its filter, an AppContextFunction holding the
                // application context.
                linkPatterns[2] = new TextPattern(
                        "phone",
                        new Regex(Patterns.PHONE),
                        new f0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, h3.l.c, null, 61438),
                        new AppContextFunction(context.getApplicationContext(), 0),
                        new CallbackAdapter(onMismatch, 6));
                objK3 = sb.f_2.H(linkPatterns);
                composer.h0(objK3);
            }
            List<TextPattern> list = (List) objK3;
            // Flags are remapped for the callee, which has no linkColor parameter. dirtyAll & 1022
            // keeps modifier, text and color in slots 0 to 2, and shifting right by 3 moves
            // textStyle, enabled, minLines, maxLines and onMatch down one slot each. The linkRules
            // slot gets no bits, dirty1 & 14 passes onClick's slot as the callee's second word,
            // and onTextClick is passed as null.
            int shifted = dirtyAll >> 3;
            LinkifiedTextWithRules(
                    modifier, text, color, textStyle, enabled, minLines, maxLines, onMatch, list, (Function0) null, onClick, composer,
                    dirtyAll & 1022 | shifted & 7168 | 57344 & shifted | 458752 & shifted | 3670016 & shifted | shifted & 29360128,
                    dirty1 & 14);
        } else {
            composer.Q();
            enabled = enabled0;
            minLines = minLines0;
            maxLines = maxLines0;
            onMatch = onMatch0;
            onClick = onClick0;
        }
        // When s() returns a scope, its d field receives an invoker holding the current argument
        // values and the original changed, changed1 and defaultFlags words.
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeContentInvoker(modifier, text, color, linkColor, textStyle, enabled, minLines, maxLines, onMatch, onMismatch, onClick, changed, changed1, defaultFlags);
        }
    }

    /**
     * text and linkRules must be non-null, since getClass() throws NullPointerException otherwise.
     * Slots 0 to 8 of changed cover modifier through linkRules, slot 9 for onTextClick0 always
     * gets 805306368 (6 in that slot), and onClick0 uses slot 0 of changed1.
     */
    public static final void LinkifiedTextWithRules(p_2 modifier, String text, long color, p0_2 textStyle, boolean enabled, int minLines, int maxLines, Function1 onMatch0, List linkRules, Function0 onTextClick0, Function0 onClick0, s_2 composer, int changed, int changed1) {
        Function0 onTextClick;
        text.getClass();
        linkRules.getClass();
        composer.Y(-1257444982);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.g(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(textStyle) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(enabled) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.e(minLines) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.e(maxLines) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.i(onMatch0) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.i(linkRules) ? 67108864 : 33554432;
        }
        int dirtyAll = dirty | 805306368;
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= composer.i(onClick0) ? 4 : 2;
        }
        if (composer.N(dirtyAll & 1, (306783379 & dirtyAll) != 306783378 || (dirty1 & 3) != 2)) {
            Object objK = composer.K();
            n1_2 empty = Composer.Companion.getEmpty();
            // On this branch onTextClick is a ProviderThunk(7), created only when K() returns the
            // empty marker; the onTextClick0 argument is kept only on the skip branch.
            if (objK == empty) {
                objK = new ProviderThunk(7);
                composer.h0(objK);
            }
            onTextClick = (Function0) objK;
            // The whole text is appended as one range styled with color. The index returned by f()
            // is passed to e() in a finally block, so e() runs even if b() throws.
            w2.d_2 builder = new w2.d_2();
            f0_2 baseStyle = new f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
            int styleIndex = builder.f(baseStyle);
            try {
                builder.b(text);
            } finally {
                builder.e(styleIndex);
            }
            // Tags every accepted match with its rule name and applies the rule's link style.
            for (TextPattern pattern : (List<TextPattern>) linkRules) {
                pattern.getClass();
                // The plain text is read again for each rule, and each rule scans it from offset
                // 0. Spans of different rules are therefore not checked against each other and may
                // overlap.
                String plainText = builder.g().b;
                Regex regex = pattern.regex;
                // Matches the filter rejects stay plain, and matching continues after them. The
                // search resumes at c().b + 1, the same offset where the
                // span ends, so spans of one rule never overlap.
                for (kotlin.text.b_2 match = regex.a(plainText, 0); match != null; match = regex.a(plainText, match.c().b + 1)) {
                    if (((Boolean) pattern.filter.invoke(match.getValue())).booleanValue()) {
                        // For a match whose c() range is (5, 10), the tag and the style cover
                        // offsets 5 up to 11. The tag stores the matched text wrapped in h0_2
                        // under the rule's tag name.
                        builder.c.add(new w2.c_2(new h0_2(match.getValue()), match.c().a, match.c().b + 1, pattern.tag));
                        builder.a(pattern.style, match.c().a, match.c().b + 1);
                    }
                }
            }
            g_2 annotatedString = builder.g();
            // A new tap handler holding the annotated string, the rules and onTextClick replaces
            // the stored one when any of these checks is true or K() returns the empty marker.
            boolean tapChanged = composer.g(annotatedString) | composer.i(linkRules) | (dirtyAll & 1879048192) == 536870912;
            Object objK2 = composer.K();
            if (tapChanged || objK2 == empty) {
                objK2 = new DbQueryLambda(annotatedString, linkRules, onTextClick, 9);
                composer.h0(objK2);
            }
            Function1 tapHandler = (Function1) objK2;
            // onClick0's slot reading 4 causes the click handler to be rebuilt around it.
            boolean clickChanged = (dirty1 & 14) == 4;
            Object objK3 = composer.K();
            if (clickChanged || objK3 == empty) {
                objK3 = new FensaLiaCallbackFunction(6, onClick0);
                composer.h0(objK3);
            }
            Function1 clickHandler = (Function1) objK3;
            // Flags are remapped again for AnnotatedTextContent, whose first argument is the new
            // annotated string and so gets no bits. dirtyAll << 3 & 112 moves modifier to slot 1,
            // and shifting right by 3 moves textStyle, enabled, minLines, maxLines and onMatch0
            // into slots 2 to 6. The color slot is dropped, and the two handlers in slots 7 and 8
            // get no bits.
            int shifted = dirtyAll >> 3;
            AnnotatedTextContent(annotatedString, modifier, textStyle, enabled, minLines, maxLines, onMatch0, tapHandler, clickHandler, composer,
                    dirtyAll << 3 & 112 | shifted & 896 | shifted & 7168 | 57344 & shifted | 458752 & shifted | shifted & 3670016);
        } else {
            composer.Q();
            onTextClick = onTextClick0;
        }
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeListInvoker(modifier, text, color, textStyle, enabled, minLines, maxLines, onMatch0, linkRules, onTextClick, onClick0, changed, changed1);
        }
    }

    /**
     * Here onMismatch receives the tap handler and onClick0 the click handler built in
     * LinkifiedTextWithRules. Slots 0 to 8 of changed follow the parameter order, and mask
     * 38347923 plays the same role for nine slots that 306783379 plays in the functions above.
     */
    public static final void AnnotatedTextContent(g_2 text, p_2 modifier, p0_2 textStyle, boolean enabled, int minLines, int maxLines, Function1 onMatch0, Function1 onMismatch, Function1 onClick0, s_2 composer, int changed) {
        composer.Y(1726404430);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.g(text) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(textStyle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(enabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.e(minLines) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.e(maxLines) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.i(onMatch0) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.i(onMismatch) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.i(onClick0) ? 67108864 : 33554432;
        }
        if (!composer.N(dirty & 1, (dirty & 38347923) != 38347922)) {
            composer.Q();
        } else {
            Object objK = composer.K();
            n1_2 empty = Composer.Companion.getEmpty();
            if (objK == empty) {
                objK = androidx.compose.runtime.d_2.j(null);
                composer.h0(objK);
            }
            // One MutableState, created from null when K() returns the empty marker, is handed to
            // both the DragGestureHandler and the StateChangeCallback given to t0_2.a.
            MutableState mutableState = (MutableState) objK;
            // The DragGestureHandler is rebuilt when onMismatch's slot reads 8388608 or onClick0's
            // slot reads 67108864, which is the value 4 in slots 7 and 8.
            boolean handlerChanged = ((dirty & 29360128) == 8388608) | ((dirty & 234881024) == 67108864);
            Object objK2 = composer.K();
            if (handlerChanged || objK2 == empty) {
                objK2 = new DragGestureHandler(mutableState, onClick0, onMismatch);
                composer.h0(objK2);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) objK2;
            // The pointer handler is added to the caller's modifier through d0_2.b, which also
            // receives onMismatch, and the result replaces the modifier passed to t0_2.a.
            p_2 pointerModifier = modifier.j(d0_2.b(n1.m_2.b, onMismatch, pointerInputEventHandler));
            // The StateChangeCallback wraps onMatch0 and is rebuilt when onMatch0's slot 6 reads 4
            // (1048576).
            boolean layoutChanged = (dirty & 3670016) == 1048576;
            Object objK3 = composer.K();
            if (layoutChanged || objK3 == empty) {
                objK3 = new StateChangeCallback(mutableState, onMatch0, 2);
                composer.h0(objK3);
            }
            // The argument order here is text, modifier, style, callback, minLines, enabled,
            // maxLines. Mask 58254 keeps text, textStyle and minLines in slots 0, 2 and 4; dirty
            // << 6 moves enabled from slot 3 to slot 5, and dirty << 3 moves maxLines from slot 5
            // to slot 6. The new modifier and the callback get no bits.
            t0_2.a(text, pointerModifier, textStyle, (Function1) objK3, minLines, enabled, maxLines, 0, null, null, composer,
                    58254 & dirty | 458752 & dirty << 6 | dirty << 3 & 3670016, 0, 1920);
        }
        // When s() returns a scope, its d field receives a ComposeInvoker with every argument and
        // the original changed word.
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeInvoker(text, modifier, textStyle, enabled, minLines, maxLines, onMatch0, onMismatch, onClick0, changed);
        }
    }
}
