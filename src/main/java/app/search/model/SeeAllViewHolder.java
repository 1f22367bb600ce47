/*
 * Row holder that finds the btn_see_all button in the inflated view, attaches a ClickHandler built
 * from the actions and 11, and keeps the button for binding.
 */
package app.search.model;

import android.view.View;
import android.widget.Button;

import app.adapter.ItemViewHolder;
import app.flow.ClickHandler;
import app.search.SearchMessagesActions;

import com.evrilin.R;

public final class SeeAllViewHolder extends ItemViewHolder {
    public final Button button;

    public SeeAllViewHolder(View view, SearchMessagesActions searchMessagesActions) {
        super(view);

        View findViewById = view.findViewById(R.id.btn_see_all);

        // The cast fails with ClassCastException if the view is not a Button, and a missing id
        // leaves null, which fails at setOnClickListener.
        Button button = (Button) findViewById;

        button.setOnClickListener(new ClickHandler(searchMessagesActions, 11));

        this.button = button;
    }
}
