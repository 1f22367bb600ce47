/*
 * Adds exactly two items to a lazy list scope, both rendered by one HeaderContent built from the
 * stored spacing and content block.
 */
package app.ui.screens;

import compose.lazy.LazyListContent;
import app.compose.lambda.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpacedLambda implements Function1 {
     public final float spacing;
     public final b_2 content;

     public SpacedLambda(float spacing, b_2 content) {
          this.spacing = spacing;
          this.content = content;
     }

     @Override
     public final Object invoke(Object scopeArg) {
          LazyListContent scope = (LazyListContent)scopeArg;
          // A null scope throws NullPointerException here.
          scope.getClass();
          HeaderContent header = new HeaderContent(this.spacing, this.content);
          LazyListContent.items(scope, 2, null, new b_2(header, 1972168736, true), 6);
          return Unit.INSTANCE;
     }
}
