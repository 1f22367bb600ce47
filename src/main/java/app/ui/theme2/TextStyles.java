/*
 * Builds the app's Material Typography once in a static initializer and offers a helper that swaps
 * one style field. The six headings use bold weight with a font family built from the single font
 * resource R.font.gravity_normal. Subtitles, button and overline use k_2.b at medium weight, while
 * body and caption use it at normal weight. All thirteen styles share one styleLineHeight object,
 * and withDefaultStyle passes defaultLineHeightStyle in its place. Both static fields are assigned
 * inside the static block, so they are set before any caller can read them.
 */
package app.ui.theme2;

import a3.b0_2;
import a3.k_2;
import a3.n_2;
import a3.q_2;
import a3.s_2;
import a3.v_2;
import a3.w_2;
import a3.y_2;

import com.evrilin.R;

import graphics.brush.f_2;
import graphics.brush.i_2;

import java.util.Arrays;
import java.util.Objects;

import app.core2.p_2;

import androidx.compose.material.Typography;

import w2.a0_2;
import w2.p0_2;

public abstract class TextStyles {
    /**
     * Thirteen styles in Material order, from h1 to overline.
     */
    public static final Typography typography;
    /**
     * Built from f_2.b and 0, unlike the f_2.d and 17 shared by every style in typography.
     */
    public static final i_2 defaultLineHeightStyle;

    static {
        b0_2[] fonts = new b0_2[1];
        w_2 normal = w_2.f;
        s_2[] variations = new s_2[0];
        v_2 variationSettings = new v_2(variations);
        fonts[0] = new b0_2(R.font.gravity_normal, normal, variationSettings);
        // This family backs the six headings only; the later styles switch to k_2.b.
        n_2 gravityFamily = new n_2(Objects.requireNonNull(Arrays.asList(fonts)));
        // One instance passed to all thirteen styles, so editing this line changes every style at
        // once.
        i_2 styleLineHeight = new i_2(f_2.d, 17);
        w_2 bold = w_2.h;
        // Whole numbers such as sizes and line heights go through p_2.l, and fractional letter
        // spacing through p_2.k; heading1 is 60 with line height 72 and spacing -1.5.
        long heading1Size = p_2.l(60);
        long heading1LineHeight = p_2.l(72);
        long heading1LetterSpacing = p_2.k(-1.5);
        a0_2 heading1Platform = new a0_2();
        p0_2 heading1 = new p0_2(0L, heading1Size, bold, new q_2(0), gravityFamily, heading1LetterSpacing, 0,
                heading1LineHeight, heading1Platform, styleLineHeight, 15073105);
        long heading2Size = p_2.l(48);
        long heading2LineHeight = p_2.l(56);
        long heading2LetterSpacing = p_2.k(-0.5);
        a0_2 heading2Platform = new a0_2();
        p0_2 heading2 = new p0_2(0L, heading2Size, bold, new q_2(0), gravityFamily, heading2LetterSpacing, 0,
                heading2LineHeight, heading2Platform, styleLineHeight, 15073105);
        long heading3Size = p_2.l(32);
        long heading3LineHeight = p_2.l(40);
        a0_2 heading3Platform = new a0_2();
        // heading3, like heading5, passes 0L letter spacing and a final argument 128 larger than
        // the 15073105 used elsewhere.
        p0_2 heading3 = new p0_2(0L, heading3Size, bold, new q_2(0), gravityFamily, 0L, 0, heading3LineHeight,
                heading3Platform, styleLineHeight, 15073233);
        long heading4Size = p_2.l(28);
        long heading4LineHeight = p_2.l(36);
        long heading4LetterSpacing = p_2.k(0.25);
        a0_2 heading4Platform = new a0_2();
        p0_2 heading4 = new p0_2(0L, heading4Size, bold, new q_2(0), gravityFamily, heading4LetterSpacing, 0,
                heading4LineHeight, heading4Platform, styleLineHeight, 15073105);
        long heading5Size = p_2.l(22);
        long heading5LineHeight = p_2.l(28);
        a0_2 heading5Platform = new a0_2();
        p0_2 heading5 = new p0_2(0L, heading5Size, bold, new q_2(0), gravityFamily, 0L, 0, heading5LineHeight,
                heading5Platform, styleLineHeight, 15073233);
        long heading6Size = p_2.l(20);
        long heading6LineHeight = p_2.l(24);
        long heading6LetterSpacing = p_2.k(0.15);
        a0_2 heading6Platform = new a0_2();
        p0_2 heading6 = new p0_2(0L, heading6Size, bold, new q_2(0), gravityFamily, heading6LetterSpacing, 0,
                heading6LineHeight, heading6Platform, styleLineHeight, 15073105);
        // subtitle1, subtitle2, button and overline use this medium weight; body1, body2 and
        // caption keep normal.
        w_2 medium = w_2.g;
        long subtitle1Size = p_2.l(16);
        long subtitle1LineHeight = p_2.l(24);
        long subtitle1LetterSpacing = p_2.k(0.15);
        a0_2 subtitle1Platform = new a0_2();
        y_2 defaultFamily = k_2.b;
        p0_2 subtitle1 = new p0_2(0L, subtitle1Size, medium, new q_2(0), defaultFamily, subtitle1LetterSpacing, 0,
                subtitle1LineHeight, subtitle1Platform, styleLineHeight, 15073105);
        long subtitle2Size = p_2.l(14);
        long subtitle2LineHeight = p_2.l(20);
        long subtitle2LetterSpacing = p_2.k(0.1);
        a0_2 subtitle2Platform = new a0_2();
        p0_2 subtitle2 = new p0_2(0L, subtitle2Size, medium, new q_2(0), defaultFamily, subtitle2LetterSpacing, 0,
                subtitle2LineHeight, subtitle2Platform, styleLineHeight, 15073105);
        long body1Size = p_2.l(16);
        long body1LineHeight = p_2.l(24);
        long body1LetterSpacing = p_2.k(0.5);
        a0_2 body1Platform = new a0_2();
        p0_2 body1 = new p0_2(0L, body1Size, normal, new q_2(0), defaultFamily, body1LetterSpacing, 0,
                body1LineHeight, body1Platform, styleLineHeight, 15073105);
        long body2Size = p_2.l(14);
        long body2LineHeight = p_2.l(20);
        long body2LetterSpacing = p_2.k(0.25);
        a0_2 body2Platform = new a0_2();
        p0_2 body2 = new p0_2(0L, body2Size, normal, new q_2(0), defaultFamily, body2LetterSpacing, 0,
                body2LineHeight, body2Platform, styleLineHeight, 15073105);
        long buttonSize = p_2.l(14);
        long buttonLineHeight = p_2.l(20);
        // Unlike the other letter spacings, button's value 1 is a whole number and so goes through
        // p_2.l.
        long buttonLetterSpacing = p_2.l(1);
        a0_2 buttonPlatform = new a0_2();
        p0_2 button = new p0_2(0L, buttonSize, medium, new q_2(0), defaultFamily, buttonLetterSpacing, 0,
                buttonLineHeight, buttonPlatform, styleLineHeight, 15073105);
        long captionSize = p_2.l(12);
        long captionLineHeight = p_2.l(16);
        long captionLetterSpacing = p_2.k(0.4);
        a0_2 captionPlatform = new a0_2();
        p0_2 caption = new p0_2(0L, captionSize, normal, new q_2(0), defaultFamily, captionLetterSpacing, 0,
                captionLineHeight, captionPlatform, styleLineHeight, 15073105);
        long overlineSize = p_2.l(11);
        long overlineLineHeight = p_2.l(16);
        long overlineLetterSpacing = p_2.k(1.5);
        a0_2 overlinePlatform = new a0_2();
        p0_2 overline = new p0_2(0L, overlineSize, medium, new q_2(0), defaultFamily, overlineLetterSpacing, 0,
                overlineLineHeight, overlinePlatform, styleLineHeight, 15073105);
        // The trailing 1 follows the thirteen styles.
        typography = new Typography(heading1, heading2, heading3, heading4, heading5, heading6, subtitle1, subtitle2, body1,
                body2, button, caption, overline, 1);
        defaultLineHeightStyle = new i_2(f_2.b, 0);
    }

    public static final p0_2 withDefaultStyle(p0_2 style) {
        // getClass() makes a null style fail with NullPointerException before any copy is made.
        style.getClass();
        // Passes defaultLineHeightStyle as the ninth value, with 0 or null for the others and the
        // mask 15728639.
        return p0_2.a(style, 0L, 0L, null, null, 0L, null, 0L, null, defaultLineHeightStyle, 15728639);
    }
}
