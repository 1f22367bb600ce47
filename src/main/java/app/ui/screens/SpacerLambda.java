/*
 * Renders ScreenComponents.ChipGroup with the stored index, size and content, passing
 * updateChangedFlags(439) as flags. The incoming changed value is only null-checked, and the
 * fourth constructor argument is dropped.
 */
package app.ui.screens;

import app.callbacks.s_2;
import app.callbacks.ComposeUtils;
import app.compose.lambda.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
     public final int index;
     public final float size;
     public final b_2 content;

     public SpacerLambda(int index, float size, b_2 content, int unused) {
          this.index = index;
          this.size = size;
          this.content = content;
     }

     @Override
     public final Object invoke(Object composerArg, Object changedArg) {
          s_2 composer = (s_2)composerArg;
          Integer changed = (Integer)changedArg;
          // A null changed argument throws NullPointerException here before anything is rendered.
          changed.getClass();
          int flags = ComposeUtils.updateChangedFlags(439);
          ScreenComponents.ChipGroup(this.index, this.size, this.content, composer, flags);
          return Unit.INSTANCE;
     }
}
