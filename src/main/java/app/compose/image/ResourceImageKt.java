/*
 * Draws a vector image loaded from a resource id, either with the tint held in the resource value
 * or with an explicit color. Each function folds per-argument bits into $dirty and branches on
 * $composer.N to either draw or call $composer.Q. Drawing loads the painter through
 * ComposeSupport.loadVectorPainter and passes it to b2_2.a with repacked flags. Afterwards each
 * function stores a block built from its own arguments on the scope returned by $composer.s().
 */
package app.compose.image;

import app.callbacks.s_2;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.connection.ComposeSupport;

import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;

import imageblocks.ResourceImageBlock;

import app.ui.navigation.TintedResourceImageBlock;

import filter.combinators.m_2;
import filter.combinators.p_2;

import app.ui.b2_2;

import androidx.compose.ui.graphics.ColorKt;

import app.draw.c_2;

public abstract class ResourceImageKt {
    public static final void ResourceImage(p_2 modifier, ImageValue.Resource res, s_2 $composer, int $changed, int $default) {
        int $dirty;
        $composer.Y(418443902);
        // Bit 1 of $default means modifier was left out, so its bits are forced to 6 and it is
        // replaced by m_2.b inside the drawing branch.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.g(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            // Bit 64 of $changed selects $composer.i over $composer.g for res; a true result adds
            // 32 and a false one adds 16.
            $dirty |= (($changed & 64) == 0 ? $composer.g(res) : $composer.i(res)) ? 32 : 16;
        }
        // Mask 19 keeps bit 1 plus the 2 and 16 bits, so the second argument is false only when
        // that masked value is exactly 18, e.g. $dirty = 2 | 16.
        if ($composer.N($dirty & 1, ($dirty & 19) != 18)) {
            if (($default & 1) != 0) {
                modifier = m_2.b;
            }
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            c_2 painter = ComposeSupport.loadVectorPainter(res.getId(), 0, $composer);
            // A null tint falls back to u1.p_2.g; otherwise the color is resolved against the
            // Context read above.
            ColorValue tint = res.getTint();
            // ($dirty << 6) & 896 moves modifier's 2 and 4 bits to 128 and 256, the third
            // argument's slot; 48 fills the slot of the null second argument.
            b2_2.a(painter, null, modifier, tint != null ? ColorKt.Color(tint.getColor(context)) : u1.p_2.g, $composer, (($dirty << 6) & 896) | 48, 0);
        } else {
            $composer.Q();
        }
        a1.b2_2 scope = $composer.s();
        if (scope != null) {
            scope.d = new ResourceImageBlock(modifier, res, $changed, $default, 1);
        }
    }

    public static final void TintedResourceImage(p_2 modifier, ImageValue.Resource res, long tintColor, s_2 $composer, int $changed) {
        int $dirty;
        $composer.Y(-1662210105);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.g(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? $composer.g(res) : $composer.i(res)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.f(tintColor) ? 256 : 128;
        }
        if ($composer.N($dirty & 1, ($dirty & 147) != 146)) {
            c_2 painter = ComposeSupport.loadVectorPainter(res.getId(), 0, $composer);
            // ($dirty << 3) & 7168 moves tintColor's 128 and 256 bits to 1024 and 2048, the fourth
            // argument's slot.
            b2_2.a(painter, null, modifier, tintColor, $composer, (($dirty << 6) & 896) | 48 | (($dirty << 3) & 7168), 0);
        } else {
            $composer.Q();
        }
        a1.b2_2 scope = $composer.s();
        if (scope != null) {
            scope.d = new TintedResourceImageBlock(modifier, res, tintColor, $changed);
        }
    }
}
