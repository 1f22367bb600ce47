/*
 * Renders ScreenComponents.SpacedDivider with the stored colors modifier and padding and passes
 * updateChangedFlags(7) as flags. The incoming changed value is only null-checked.
 */
package app.ui.screens;

import app.callbacks.s_2;
import app.callbacks.ComposeUtils;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
     public final Modifier2 colors;
     public final float padding;

     /**
      * The middle int parameter is not stored.
      */
     public ItemLambda(float padding, int unused, Modifier2 colors) {
          this.colors = colors;
          this.padding = padding;
     }

     @Override
     public final Object invoke(Object composerArg, Object changedArg) {
          s_2 composer = (s_2)composerArg;
          Integer changed = (Integer)changedArg;
          changed.getClass();
          int flags = ComposeUtils.updateChangedFlags(7);
          ScreenComponents.SpacedDivider(this.colors, this.padding, composer, flags);
          return Unit.INSTANCE;
     }
}
