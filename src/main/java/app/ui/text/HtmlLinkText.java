/*
 * Renders a string containing <a href=...>label</a> anchors as styled, clickable Jetpack Compose
 * text. htmlLinkText packs per-parameter change information into the dirty bit mask and takes a
 * short path when the mask check fails. Otherwise it fills in defaults and scans the text with two
 * regexes. The result is an annotated string in which plain runs use color, and link labels use
 * linkColor, optional underline and a URL annotation. A remembered DbQueryLambda combines that
 * string with onClick and onLinkClick as the click handler for t0_2.e, and a HtmlLinkTextLambda is
 * registered so the same call can be repeated later.
 */
package app.ui.text;

import app.callbacks.b2_2;
import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.s_2;

import app.analytics2.ProviderThunk;
import app.conversation.DbQueryLambda;
import collections.ListUtils;

import graphics.brush.l;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.b_2;

import filter.combinators.p_2;

import app.state.t0_2;

import w2.c_2;
import w2.d_2;
import w2.f0_2;
import w2.g_2;
import w2.h0_2;
import w2.p0_2;

public abstract class HtmlLinkText {
    public static final void htmlLinkText(p_2 modifier, String text, long color, long linkColor, boolean underlineLink,
            p0_2 style, boolean softWrap, int overflow, int maxLines, Function1 onLinkClick, Function0 onClick,
            s_2 composer, int changed, int defaults) {
        String remaining = text;
        text.getClass();
        onLinkClick.getClass();
        composer.Y(-618725954);
        // Bit 1 of defaults means modifier was left out; its slot then gets 6 and no comparison is
        // made.
        int modifierDefault = defaults & 1;
        // Each parameter from modifier to onLinkClick owns a three-bit slot in dirty (modifier
        // 0xe, text 0x70, color 0x380, and so on up to onLinkClick 0x70000000); a slot is filled
        // only when changed holds nothing there, with the larger value (4, 32, 256, ...) when the
        // composer check returns true and the smaller one otherwise.
        int dirty;
        p_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            int linkColorBits;
            // linkColor is compared only when it was passed; with defaults bit 8 set its slot
            // always gets 1024.
            if ((defaults & 8) == 0 && composer.f(linkColor)) {
                linkColorBits = 2048;
            } else {
                linkColorBits = 1024;
            }
            dirty |= linkColorBits;
        }
        int underlineDefault = defaults & 0x10;
        if (underlineDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.h(underlineLink) ? 16384 : 8192;
        }
        int styleDefault = defaults & 0x20;
        p0_2 currentStyle;
        if (styleDefault != 0) {
            dirty |= 0x30000;
            currentStyle = style;
        } else {
            currentStyle = style;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.g(style) ? 131072 : 65536;
            }
        }
        // 0x6d80000 gives the softWrap, overflow and maxLines slots the same pattern as a
        // defaulted modifier (6 shifted into place), so those three never trigger a comparison.
        dirty |= 0x6d80000;
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onLinkClick) ? 536870912 : 268435456;
        }
        // onClick is the eleventh parameter, so it gets its own mask, onClickDirty, using the
        // 6/4/2 values of a first slot.
        int onClickDefault = defaults & 0x400;
        int onClickDirty;
        if (onClickDefault != 0) {
            onClickDirty = 6;
        } else if (composer.i(onClick)) {
            onClickDirty = 4;
        } else {
            onClickDirty = 2;
        }
        Function0 currentOnClick;
        // 306783378 is 0x12492492; the mask reads bit 0 and the low bit of each of the ten slots,
        // so the full body runs when bit 0 is set, when any slot holds 4 (for example a changed
        // text giving 32), or when onClickDirty's low bits differ from 2.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (onClickDirty & 3) != 2)) {
            composer.S();
            n1_2 empty = Composer.Companion.getEmpty();
            // With bit 0 of changed set and composer.x() false, the passed values are kept; only
            // the linkColor slot is cleared when linkColor was defaulted.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                currentOnClick = onClick;
            } else {
                // Otherwise each defaulted parameter is resolved: linkColor becomes color,
                // underlineLink true, style p0_2.d, and onClick a ProviderThunk stored with h0 on
                // first use and read back with K afterwards.
                currentModifier = modifierDefault != 0 ? n1.m_2.b : currentModifier;
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                    linkColor = color;
                }
                if (underlineDefault != 0) {
                    underlineLink = true;
                }
                if (styleDefault != 0) {
                    currentStyle = p0_2.d;
                }
                if (onClickDefault != 0) {
                    Object remembered = composer.K();
                    if (remembered == empty) {
                        remembered = new ProviderThunk(7);
                        composer.h0(remembered);
                    }
                    currentOnClick = (Function0) remembered;
                    // In this branch overflow, maxLines and softWrap are set to 1,
                    // Integer.MAX_VALUE and true whatever the caller passed.
                    overflow = 1;
                    maxLines = Integer.MAX_VALUE;
                } else {
                    overflow = 1;
                    currentOnClick = onClick;
                    maxLines = Integer.MAX_VALUE;
                }
                softWrap = true;
            }
            composer.r();
            d_2 builder = new d_2();
            // Link runs use linkColor and, when underlineLink is true, l.c instead of l.b; plain
            // runs carry only color.
            f0_2 linkSpan = new f0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    underlineLink ? l.c : l.b, null, 61438);
            f0_2 textSpan = new f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
            // The first regex matches a whole anchor and captures its label; the second matches
            // only the opening tag and captures the href without quotes.
            Regex linkRegex = new Regex("<a href=\"?[^>]+\"?>([^<]+)</a>");
            b_2 match = linkRegex.a(text, 0);
            Regex hrefRegex = new Regex("<a href=\"?([^\">]+)\"?>");
            // Appends the plain text before each link, then the link label annotated with its URL.
            while (true) {
                // Example: for "Hi <a href="u">go</a>!" the first pass appends "Hi ", records "u"
                // at length 3, appends "go" in linkSpan and keeps the text after position
                // match.c().b; the next search finds nothing, so "!" goes in as plain text and the
                // loop ends.
                if (match == null) {
                    int index = builder.f(textSpan);
                    try {
                        builder.b(remaining);
                    } finally {
                        builder.e(index);
                    }
                    break;
                }
                int index = builder.f(textSpan);
                try {
                    builder.b(remaining.substring(0, match.c().a));
                } finally {
                    builder.e(index);
                }
                // Both lookups restart at index 0 of remaining and so read the anchor that match
                // found; if any lookup fails, the loop ends and the text from that anchor onwards
                // is not appended.
                b_2 labelMatch = linkRegex.a(remaining, 0);
                if (labelMatch == null) {
                    break;
                }
                String label = (String) ListUtils.getOrNull(1, labelMatch.a());
                if (label == null) {
                    break;
                }
                b_2 hrefMatch = hrefRegex.a(remaining, 0);
                if (hrefMatch == null) {
                    break;
                }
                String url = (String) ListUtils.getOrNull(1, hrefMatch.a());
                if (url == null) {
                    break;
                }
                // The URL range starts at the builder's current length, which is where the label
                // is about to begin, and is added to both builder.b and builder.c.
                c_2 urlRange = new c_2(new h0_2(url), builder.a.length(), 0, 4);
                ArrayList annotations = builder.b;
                annotations.add(urlRange);
                builder.c.add(urlRange);
                annotations.size();
                int linkIndex = builder.f(linkSpan);
                try {
                    builder.b(label);
                } finally {
                    builder.e(linkIndex);
                }
                builder.d();
                remaining = remaining.substring(match.c().b + 1, remaining.length());
                match = linkRegex.a(remaining, 0);
            }
            g_2 annotated = builder.g();
            // The click handler is rebuilt when the annotated text differs, when onLinkClick's
            // slot holds 4 (536870912 is 4 shifted into slot nine), or when onClickDirty holds 4;
            // otherwise the remembered one is reused.
            boolean invalid = composer.g(annotated) | (0x70000000 & dirty) == 536870912 | (onClickDirty & 0xe) == 4;
            Object remembered = composer.K();
            if (invalid || remembered == empty) {
                remembered = new DbQueryLambda(annotated, currentOnClick, onLinkClick, 13);
                composer.h0(remembered);
            }
            Function1 onTextClick = (Function1) remembered;
            // Shifting by 9 moves each slot down three places, so style, softWrap, overflow and
            // maxLines land in slots 2 to 5; dirty << 3 moves modifier into slot 1, matching the
            // argument order of t0_2.e.
            int shifted = dirty >> 9;
            t0_2.e(annotated, currentModifier, currentStyle, softWrap, overflow, maxLines, null, onTextClick, composer,
                    dirty << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        } else {
            composer.Q();
            currentOnClick = onClick;
        }
        // When composer.s() returns a scope, it receives the resolved values together with the
        // original changed and defaults masks.
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new HtmlLinkTextLambda(currentModifier, text, color, linkColor, underlineLink, currentStyle,
                    softWrap, overflow, maxLines, onLinkClick, currentOnClick, changed, defaults);
        }
    }
}
