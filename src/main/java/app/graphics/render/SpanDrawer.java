/*
 * Draws each span's content in a layout, stacked vertically, by moving the canvas down by each
 * content's height and restoring it afterwards.
 */
package app.graphics.render;

import java.util.ArrayList;

import decoration.LineDecoration;

import app.drawing.Canvas2;
import paint.ColorSource;
import paint.ShadowSpec;

import spans.ActionRequest;
import spans.ConfirmChannelReplaceAction;

import styles.PaintStyle;

public abstract class SpanDrawer {
   public static final void drawSpans(ConfirmChannelReplaceAction layout, Canvas2 canvas, ColorSource brush, float alpha, ShadowSpec shadow, LineDecoration textDecoration, PaintStyle style) {
      ArrayList spans = layout.spans;
      int count = spans.size();
      // Running total of all translations, used to undo them at the end.
      float offset = 0.0F;

      for(int i = 0; i < count; ++i) {
         ActionRequest request = (ActionRequest)spans.get(i);
         request.content.draw(canvas, brush, alpha, shadow, textDecoration, style);
         float height = request.content.height();
         canvas.translate(0.0F, height);
         offset += height;
      }

      // Restores the caller's canvas origin; e.g. heights 10 and 20 end with translate(0, -30).
      canvas.translate(0.0F, -offset);
   }
}
