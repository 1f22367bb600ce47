/*
 * Binds an adapter item to a holder whose view is a ComposeView by installing new composable
 * content built from the holder and the item.
 */
package app.ui.compose2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;

import app.compose.lambda.ComposableLambdaImpl;

import app.ui.content.ItemContentLambda;

public interface ComposeContent extends AdapterItem {

    static void setComposeContent(Object item, BaseViewHolder holder) {
        // The cast throws if holder.view is not a ComposeView; when the view already has a first
        // child, that child is asked to lay out again before the content is replaced.
        ComposeView view = (ComposeView) holder.view;
        View childAt = view.getChildAt(0);
        if (childAt != null) {
            childAt.requestLayout();
        }
        ItemContentLambda content = new ItemContentLambda(8, holder, item);
        view.setContent(new ComposableLambdaImpl(content, -609554547, true));
    }
}
