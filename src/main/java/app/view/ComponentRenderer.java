/*
 * Defines how views of one class are created from a payload and rebound to a new payload.
 * Subclasses supply all three abstract methods and may override getDecorator.
 */
package app.view;

import android.content.Context;
import android.view.View;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

import app.ui.result.PayloadItem;

/**
 * Creates and binds views of a given view class.
 */
public abstract class ComponentRenderer {

    /**
     * LinkedHashSet keeps listeners in insertion order and ignores a duplicate add.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();

    public abstract Class getViewClass();
    public abstract View createView(Context context, PayloadItem payload);
    public abstract View bindView(View view, PayloadItem payload);

    public Function1 getDecorator() {
        return null;
    }

}
