/*
 * Row holder for a folder. It finds the folder name view and, on click, sends the row's FlowFolder
 * tag to the selection handler.
 */
package app.flow;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;

import app.adapter.BaseViewHolder;

import com.evrilin.domain.entity.FlowFolder;

public final class FolderViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final FlowSelectionHandler listener;

    public final TextView folderNameView;

    public FolderViewHolder(View v, FlowSelectionHandler listener) {
        super(v);
        this.listener = listener;
        View vw1 = this.itemView.findViewById(R.id.tv_folder_name);
        this.folderNameView = (TextView) vw1;
        // Needs a kind 0 handler, the only branch that casts to FlowFolder; non-folder tags are
        // ignored in onClick.
        v.setOnClickListener(this);
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        Object tag = this.itemView.getTag();
        if(tag instanceof FlowFolder) {
            this.listener.invoke(tag);
        }
    }
}
