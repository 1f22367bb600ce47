/*
 * Shows a Compose preview in a PreviewActivity. If the content root's first child is already a
 * ComposeView, its content is replaced in place. Otherwise a new ComposeView is built, the decor
 * view gets lifecycle, view-model-store and saved-state owner tags pointing to the activity where
 * each lookup finds none, and the view becomes the activity's content.
 */
package app.ui.callbacks2;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.lifecycle.x0_2;

import app.util4.AppHelpers;

import com.evrilin.R;

import app.compose.lambda.b_2;

public abstract class PreviewHost {

    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setPreviewContent(PreviewActivity previewActivity, b_2 content)
    {
        // Only the first child of the content root is checked; a ComposeView placed elsewhere is
        // not reused.
        View contentView = ((ViewGroup)previewActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = (contentView instanceof ComposeView) ? (ComposeView) contentView : null;

        if (composeView != null)
        {
            // Both paths clear the parent composition context before setting content, so reused
            // and new views behave alike.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }

        ComposeView composeView2 = new ComposeView(previewActivity, null, 0, 6, null);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View decorView = previewActivity.getWindow().getDecorView();

        // Each tag is set only when its lookup returns null, so owners already on the decor view
        // are kept.
        if (x0_2.f(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, previewActivity);
        }

        if (x0_2.g(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, previewActivity);
        }

        if (AppHelpers.findSavedStateOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, previewActivity);
        }

        // setContentView replaces the whole content of the activity with the new view, using the
        // shared layoutParams.
        previewActivity.setContentView(composeView2, layoutParams);
    }

}
