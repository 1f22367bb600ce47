/*
 * Row holder for a folder that looks up its name and count text views once, at construction.
 */
package app.profile.fields;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;

import adapter.BaseViewHolder;

public final class FolderViewHolder extends BaseViewHolder {
    public final TextView folderNameView, countView;

    public FolderViewHolder(View itemView) {
        super(itemView);
        // Both lookups happen here, so binding can set text without calling findViewById again.
        folderNameView = (TextView) itemView.findViewById(R.id.tv_folder_name);
        countView = (TextView) itemView.findViewById(R.id.tv_count);
    }
}
