/*
 * A Function1 with two behaviours chosen by kind. Kind 0, used by the shared INSTANCE, pins an
 * element's start, left and end edges to the builder's start, top and bottom anchors with no
 * margin. Any other kind reads the KeyEvent from KeyEventArgs and hands its key code to
 * KeyHandler.
 */
package app.compose5;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.AnchorSet;
import app.lambdas.ConstraintBuilder;
import app.lambdas.ConstraintSpec;
import app.compose3.ComposeUtils;
import app.core.ComposeUiHelpers;
import app.util3.AppUtils;
import app.keys.KeyEventArgs;
import app.keys.KeyHandler;

public final class KeyDispatchFunction implements Function1 {
    public static final KeyDispatchFunction INSTANCE = new KeyDispatchFunction(0);

    public final int kind;

    public KeyDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                ConstraintBuilder constrain = (ConstraintBuilder) o;
                constrain.getClass();
                ConstraintSpec startSpec = constrain.startEdge;
                AnchorSet anchors = constrain.anchors;
                // All three calls use a margin of 0 and the same trailing 6.
                ComposeUiHelpers.addPathSegment(startSpec, anchors.startAnchor, 0.0f, 6);
                ComposeUtils.addItem(constrain.leftEdge, anchors.topAnchor, 0.0f, 6);
                ComposeUtils.addItem(constrain.endEdge, anchors.bottomAnchor, 0.0f, 6);
                return Unit.INSTANCE;
            default:
                KeyEvent event = ((KeyEventArgs) o).event;
                event.getClass();
                // The key code goes through packIntPair before it is dispatched over
                // KeyHandler.handlers. The dispatch result is ignored, and false is returned for
                // every event.
                KeyHandler.dispatch(AppUtils.packIntPair(event.getKeyCode()), KeyHandler.handlers);
                return false;
        }
    }
}
