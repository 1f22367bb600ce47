/*
 * Handles taps on list items for two unrelated lists, chosen by kind. With kind 0 the owner is an
 * AlertParams and the target an AlertDialog; the tap is reported to the params' list listener and
 * the dialog closes unless keepOpenOnClick is set. Any other kind treats the target as a
 * MaterialCalendarGridView and the owner as the object holding the selector; a valid date in range
 * is selected, every selection listener is told, and the grids are refreshed.
 */
package appcompat.dialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

/**
 * The casts in onItemClick depend on kind, so owner and target must match the kind given to the
 * constructor.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DialogItemClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                AlertParams params = (AlertParams) owner;
                // The item's listener runs before any dismiss, so it still sees an open dialog.
                params.listItemClickListener.onClick(((AlertDialog) target).dialog, position);
                if (!params.keepOpenOnClick) {
                    ((AlertDialog) target).dialog.dismiss();
                }
                return;
            }
            default: {
                MaterialCalendarGridView grid = (MaterialCalendarGridView) target;
                com.google.android.material.datepicker.p_2 adapter = grid.a();
                // Taps before a() or after c() of the grid's adapter are ignored; for example with
                // a() 3 and c() 33, positions 0 to 2 and 34 onward do nothing.
                if (position < adapter.a() || position > adapter.c()) {
                    return;
                }
                com.google.android.material.datepicker.i_2 selector = ((com.google.android.material.datepicker.q_2) owner).c;
                long value = grid.a().getItem(position);
                com.google.android.material.datepicker.l picker = selector.a;
                // A date rejected by the validator leaves selection, listeners and views
                // untouched.
                if (picker.d.getDateValidator().isValid(value)) {
                    picker.c.select(value);
                    // Each listener in picker.a receives the new selection after select has run.
                    Iterator it = picker.a.iterator();
                    while (it.hasNext()) {
                        ((sh.i_2) it.next()).b(picker.c.getSelection());
                    }
                    // Both adapters are refreshed so they redraw the new selection; picker.h may
                    // be null and is skipped then.
                    picker.i.getAdapter().notifyDataSetChanged();
                    RecyclerView secondaryList = picker.h;
                    if (secondaryList != null) {
                        secondaryList.getAdapter().notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }
}
