/*
 * Holds the settings for building an alert dialog in one mutable object: title, message, icon,
 * buttons, list adapter and custom view. Only the context and inflater are fixed at construction;
 * the list fields are read by DialogItemClickListener when a list item is tapped.
 */
package appcompat.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {

    public final ContextThemeWrapper context;

    public final LayoutInflater inflater;

    public Drawable icon;

    public CharSequence title;

    public View titleView;

    public CharSequence message;

    public CharSequence positiveButtonText;

    public DialogInterface.OnClickListener positiveButtonListener;

    public CharSequence negativeButtonText;

    public DialogInterface.OnClickListener negativeButtonListener;

    public boolean isCancelable;

    public cn.t_2 recycleCallback;

    public o.n_2 panel;

    public String label;

    public ListAdapter adapter;

    public DialogInterface.OnClickListener listItemClickListener;

    /**
     * Starts at -1, below any valid list position.
     */
    public int checkedItem = -1;

    public View customView;

    /**
     * When true, DialogItemClickListener leaves the dialog open after a list item is tapped; when
     * false it dismisses it.
     */
    public boolean keepOpenOnClick;

    public AlertParams(ContextThemeWrapper wrapper) {
        this.context = wrapper;
        this.isCancelable = true;
        // "layout_inflater" is the standard Android service name, so the inflater is themed by the
        // wrapper passed in.
        this.inflater = (LayoutInflater) wrapper.getSystemService("layout_inflater");
    }
}
