/*
 * Neutral banner style with a time icon, a surface background, an outline border and on-surface
 * text. All three colors are read from the theme's colors through the composer, and one shared
 * INSTANCE serves every caller.
 */
package app.scheduled;

import app.callbacks.s_2;

import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import com.evrilin.R;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;

public final class TimeMessageStyle implements MessageStyle {
   public static final TimeMessageStyle INSTANCE = new TimeMessageStyle();
   public static final ImageValue.Resource icon;

   static {
      // Built once in the static initializer, so getIcon returns the same object every time.
      icon = ImageValues.of(R.drawable.ic_time, null, 3);
   }

   @Override
   public final long backgroundColor(s_2 composer) {
      // Each color lookup sits between a W call with its own constant and a closing q(false) call.
      // The color is read from ThemeSwitcher.localColors in between.
      composer.W(-1027064647);
      long color = ((AppColors)composer.k(ThemeSwitcher.localColors)).surface();
      composer.q(false);
      return color;
   }

   @Override
   public final long borderColor(s_2 composer) {
      composer.W(185349733);
      // Only the border differs in kind from the surface background, using the outline color.
      long color = ((AppColors)composer.k(ThemeSwitcher.localColors)).outline();
      composer.q(false);
      return color;
   }

   @Override
   public final ImageValue.Resource getIcon() {
      return icon;
   }

   @Override
   public final long textColor(s_2 composer) {
      composer.W(-1304339265);
      long color = ((AppColors)composer.k(ThemeSwitcher.localColors)).onSurface();
      composer.q(false);
      return color;
   }
}
