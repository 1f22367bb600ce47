/*
 * Renders a TextValueViewState as a plain TextView. createView makes an empty TextView, and
 * bindView fills it with the state's TextValue through TextViewBinder.bindText. getViewClass
 * reports which state class this renderer handles.
 */
package textview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrilin.design.value.TextViewBinder;

import app.ui.result.PayloadItem;

import app.view.ComponentRenderer;

public final class TextValueRenderer extends ComponentRenderer {
    @Override
    public final View bindView(View view, PayloadItem payloadItem) {
        // The casts assume the view came from createView and the item is a TextValueViewState;
        // anything else throws ClassCastException.
        TextView textView = (TextView) view;
        TextValueViewState textValueViewState = (TextValueViewState) payloadItem;
        textView.getClass();
        textValueViewState.getClass();
        TextViewBinder.bindText(textView, textValueViewState.value, false, 14);
        return textView;
    }

    @Override
    public final View createView(Context context, PayloadItem payloadItem) {
        ((TextValueViewState) payloadItem).getClass();
        return new TextView(context);
    }

    @Override
    public final Class getViewClass() {
        return TextValueViewState.class;
    }
}
