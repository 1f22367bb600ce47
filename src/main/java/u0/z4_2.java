/*
 * Three functions share the static value a. a merges a style into the value read for a and runs
 * content with the result. b resolves text parameters, taking its style from a when that argument
 * is defaulted, and passes a merged style and a cached color producer to p0.t0_2.d. c does the
 * same for a w2.g_2 text with an inline-content map through p0.t0_2.c. Each one builds change
 * masks with one slot per parameter, skips its body when those masks and composer.z() allow, and
 * finally stores its arguments in the scope from composer.s().
 */
package u0;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class z4_2 {

    static {
        // o0_2.s is the only value given to the a1.h0_2 constructor; a and b both read a through
        // composer.k.
        o0_2 defaultFactory = o0_2.s;
        a = new a1.h0_2(defaultFactory);
    }

    public static final a1.h0_2 a;

    /**
     * style gets the 6 slot (4 or 2 from composer.g) and content gets the 48 slot (32 or 16 from
     * composer.i), each only when the caller's changed bits for it are clear.
     */
    public static final void a(w2.p0_2 style, Function2 content, a1.s_2 composer, int changed) {
        composer.Y(1772272796);
        int dirty = (changed & 6) == 0 ? (composer.g(style) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18 and composer.z() is true. With
        // changed 0, a style giving 4 and content giving 16 make dirty & 19 equal 16, so the body
        // runs.
        if ((dirty & 19) != 18 || !composer.z()) {
            a1.h0_2 local = z4_2.a;
            // Merges the given style into the one currently provided
            a1.c_2.a(local.a(((w2.p0_2) composer.k(local)).d(style)), content, composer, (dirty & 112) | 8);
        } else {
            composer.Q();
        }
        // Whether or not the body ran, a non-null scope gets in its field d an a0.a0_2 holding
        // style, content and the caller's original changed value.
        a1.b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new a0.a0_2(style, content, changed, 8);
        }
    }

    /**
     * dirty covers text through textAlign, plus three slots checked against null. dirty1 covers
     * lineHeight through style. Each set bit in defaults marks an argument that takes a built-in
     * value.
     */
    public static final void b(String text, n1.p_2 modifier, long color, long fontSize, a3.w_2 fontWeight,
            long letterSpacing, h3.k_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Function1 onTextLayout, w2.p0_2 style, a1.s_2 composer, int changed, int changed1,
            int defaults) {
        composer.Y(1028090691);
        // Change flags for every parameter, then the defaults for the ones that were left out
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted argument skips the composer check and fills its whole slot; for example,
        // defaults bit 2 sets 0x30 here, where a compared modifier would get 32 or 16.
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        int defaultFontSize = defaults & 8;
        int bit10 = 1024;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(fontSize) ? 2048 : 1024;
        }
        int bit13 = 8192;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // This slot and those at 0x180000 and 0x6000000 are filled from a check on null rather
            // than from a parameter.
            dirty |= composer.g(null) ? 16384 : 8192;
        }
        int defaultFontWeight = defaults & 0x20;
        int bit17 = 131072;
        a3.w_2 resolvedFontWeight;
        if (defaultFontWeight != 0) {
            dirty |= 0x30000;
            resolvedFontWeight = fontWeight;
        } else {
            resolvedFontWeight = fontWeight;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.g(fontWeight) ? 131072 : 65536;
            }
        }
        int bit19 = 524288;
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.g(null) ? 1048576 : 524288;
        }
        int defaultLetterSpacing = defaults & 0x80;
        if (defaultLetterSpacing != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(letterSpacing) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(null) ? 67108864 : 33554432;
        }
        int defaultTextAlign = defaults & 0x200;
        if (defaultTextAlign != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.g(textAlign) ? 536870912 : 268435456;
        }
        int defaultLineHeight = defaults & 0x400;
        int dirty1;
        if (defaultLineHeight != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.f(lineHeight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int defaultOverflow = defaults & 0x800;
        if (defaultOverflow != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.e(overflow) ? 32 : 16;
        }
        int defaultSoftWrap = defaults & 0x1000;
        if (defaultSoftWrap != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(softWrap) ? 256 : 128;
        }
        int defaultMaxLines = defaults & 0x2000;
        if (defaultMaxLines != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.e(maxLines) ? 2048 : bit10;
        }
        int defaultMinLines = defaults & 0x4000;
        if (defaultMinLines != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.e(minLines) ? 16384 : bit13;
        }
        int defaultOnTextLayout = defaults & 0x8000;
        if (defaultOnTextLayout != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            // The negated test still gives 131072 when composer.i is true and 65536 otherwise, as
            // in the other slots.
            dirty1 |= !composer.i(onTextLayout) ? 65536 : bit17;
        }
        // style is compared only when it is not defaulted; a defaulted style gets 524288 without
        // any composer call.
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= (defaults & 0x10000) == 0 && composer.g(style) ? 1048576 : bit19;
        }
        n1.p_2 resolvedModifier;
        Function1 resolvedOnTextLayout;
        w2.p0_2 resolvedStyle;
        h3.k_2 resolvedTextAlign;
        // Each expected value is its mask minus bit 0, so skipping needs bit 0 clear in both
        // masks, the lower bit of every slot set, and composer.z() true. An argument that compared
        // as 4 instead of 2 forces the body to run, while defaulted slots still allow a skip.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x92493) == 599186 && composer.z()) {
            composer.Q();
            resolvedModifier = modifier;
            resolvedOnTextLayout = onTextLayout;
            resolvedStyle = style;
            resolvedTextAlign = textAlign;
        } else {
            composer.S();
            int resolvedMinLines;
            // With bit 0 of changed set and composer.x() false, the caller's values are used as
            // given; otherwise each defaulted argument takes its built-in value below.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 0x10000) != 0) {
                    dirty1 &= ~0x380000;
                }
                resolvedModifier = modifier;
                resolvedMinLines = minLines;
                resolvedOnTextLayout = onTextLayout;
                resolvedStyle = style;
                resolvedTextAlign = textAlign;
            } else {
                // For example, defaults bit 0x2000 makes maxLines Integer.MAX_VALUE, 0x800 sets
                // overflow to 1, 0x1000 sets softWrap to true, and minLines returns to the
                // argument only when bit 0x4000 is clear.
                resolvedModifier = defaultModifier != 0 ? n1.m_2.b : modifier;
                if (defaultColor != 0) {
                    color = u1.p_2.g;
                }
                if (defaultFontSize != 0) {
                    fontSize = j3.o_2.c;
                }
                if (defaultFontWeight != 0) {
                    resolvedFontWeight = null;
                }
                if (defaultLetterSpacing != 0) {
                    letterSpacing = j3.o_2.c;
                }
                if (defaultTextAlign != 0) {
                    resolvedTextAlign = null;
                } else {
                    resolvedTextAlign = textAlign;
                }
                if (defaultLineHeight != 0) {
                    lineHeight = j3.o_2.c;
                }
                resolvedMinLines = 1;
                if (defaultOverflow != 0) {
                    overflow = 1;
                }
                if (defaultSoftWrap != 0) {
                    softWrap = true;
                }
                if (defaultMaxLines != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (defaultMinLines == 0) {
                    resolvedMinLines = minLines;
                }
                if (defaultOnTextLayout != 0) {
                    resolvedOnTextLayout = null;
                } else {
                    resolvedOnTextLayout = onTextLayout;
                }
                if ((defaults & 0x10000) != 0) {
                    // A defaulted style is read from z4_2.a, the same value that a merges into.
                    resolvedStyle = (w2.p0_2) composer.k(z4_2.a);
                    dirty1 &= ~0x380000;
                } else {
                    resolvedStyle = style;
                }
            }
            composer.r();
            long contentColor = ((u1.p_2) composer.k(v0_2.a)).a;
            float contentAlpha = ((Number) composer.k(u0_2.a)).floatValue();
            // An unspecified color falls back to the style's color, then to the content color
            long textColor;
            if (color != 16L) {
                textColor = color;
            } else if (resolvedStyle.b() != 16L) {
                textColor = resolvedStyle.b();
            } else {
                textColor = u1.p_2.b(contentAlpha, contentColor);
            }
            // Argument overrides are folded into resolvedStyle; a null resolvedTextAlign is passed
            // as Integer.MIN_VALUE instead of its a field.
            w2.p0_2 mergedStyle = w2.p0_2.e(resolvedStyle, 0L, fontSize, resolvedFontWeight, letterSpacing, null,
                    resolvedTextAlign != null ? resolvedTextAlign.a : Integer.MIN_VALUE, lineHeight, 16609105);
            boolean colorChanged = composer.f(textColor);
            Object remembered = composer.K();
            // The producer is rebuilt only when textColor changed or the remembered slot is empty
            // (`androidx.compose.runtime.Composer.Companion.getEmpty()`). Otherwise the same instance is reused.
            if (colorChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new w4_2(0, textColor);
                composer.h0(remembered);
            }
            u1.q_2 colorProducer = (u1.q_2) remembered;
            // Shifting dirty1 left by 9 lines its slots up with the inner call's arguments.
            // overflow's 0x30 becomes 0x6000 inside 0xe000, its fifth position after text,
            // modifier, mergedStyle and onTextLayout, whose slot 0x30000 arrives as 0xc00 through
            // dirty1 >> 6.
            int shifted = dirty1 << 9;
            p0.t0_2.d(text, resolvedModifier, mergedStyle, resolvedOnTextLayout, overflow, softWrap, maxLines,
                    resolvedMinLines, colorProducer, composer,
                    dirty & 0x7e | dirty1 >> 6 & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted
                            | shifted & 0x1c00000);
            minLines = resolvedMinLines;
        }
        // The scope receives the arguments after defaults were resolved, including minLines copied
        // back above, together with the caller's changed, changed1 and defaults masks.
        a1.b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new x4_2(text, resolvedModifier, color, fontSize, resolvedFontWeight, letterSpacing,
                    resolvedTextAlign, lineHeight, overflow, softWrap, maxLines, minLines, resolvedOnTextLayout,
                    resolvedStyle, changed, changed1, defaults);
        }
    }

    /**
     * Only text, modifier, color and style are compared here; every other slot is filled with
     * constant bits.
     */
    public static final void c(w2.g_2 text, n1.p_2 modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            Function1 onTextLayout, w2.p0_2 style, a1.s_2 composer, int changed) {
        composer.Y(744129681);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        // 0x36db6c00 fills the slots after color, and 0x1b6db6 fills those in dirty1. The skip
        // test below uses the same mask-minus-bit-0 pattern as in b.
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.f(color) ? 256 : 128) : dirty) | 0x36db6c00;
        int dirty1 = (composer.g(style) ? 8388608 : 4194304) | 0x1b6db6;
        Map resolvedInlineContent;
        Function1 resolvedOnTextLayout;
        if ((0x12492493 & dirtyAll) == 306783378 && (dirty1 & 0x492493) == 4793490 && composer.z()) {
            composer.Q();
            resolvedInlineContent = inlineContent;
            resolvedOnTextLayout = onTextLayout;
        } else {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedInlineContent = inlineContent;
                resolvedOnTextLayout = onTextLayout;
            } else {
                // In this branch, fontSize = lineHeight and then letterSpacing = fontSize leave
                // all three at j3.o_2.c. overflow, softWrap, minLines and maxLines take b's
                // built-in values, onTextLayout becomes r_2.o, and the map becomes ub0.f_2.a.
                lineHeight = j3.o_2.c;
                r_2 noLayoutCallback = r_2.o;
                ub0.f_2 emptyMap = ub0.f_2.a;
                resolvedOnTextLayout = noLayoutCallback;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                maxLines = Integer.MAX_VALUE;
                resolvedInlineContent = emptyMap;
                fontSize = lineHeight;
                letterSpacing = fontSize;
            }
            composer.r();
            long contentColor = ((u1.p_2) composer.k(v0_2.a)).a;
            float contentAlpha = ((Number) composer.k(u0_2.a)).floatValue();
            long textColor = color != 16L ? color : style.b() != 16L ? style.b() : u1.p_2.b(contentAlpha, contentColor);
            w2.p0_2 mergedStyle = w2.p0_2.e(style, 0L, fontSize, null, letterSpacing, null, Integer.MIN_VALUE,
                    lineHeight, 16609105);
            boolean colorChanged = composer.f(textColor);
            Object remembered = composer.K();
            // Caches the producer as b does, but builds w4_2 with tag 1 instead of 0.
            if (colorChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new w4_2(1, textColor);
                composer.h0(remembered);
            }
            // Only the text and modifier slots of dirtyAll are forwarded; the rest of the inner
            // call's mask is the constant 0x6db6c00.
            p0.t0_2.c(text, modifier, mergedStyle, resolvedOnTextLayout, overflow, softWrap, maxLines, minLines,
                    resolvedInlineContent, (u1.q_2) remembered, composer, dirtyAll & 0x7e | 0x6db6c00);
        }
        a1.b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new y4_2(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap,
                    maxLines, minLines, resolvedInlineContent, resolvedOnTextLayout, style, changed);
        }
    }
}
