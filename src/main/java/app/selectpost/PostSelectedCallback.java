/*
 * A zero-argument handler bound to one InstagramPostItemVs. Kind 0 wraps the item's post id in
 * PostSelectionVs.SpecificPost; any other kind passes the raw igUrl string. Both go through the
 * same onSelected function, and the result is always Unit.
 */
package app.selectpost;

import app.instagram.post.InstagramPostItemVs;

import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostSelectedCallback implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This branch sends a typed selection and the other branch sends a plain String,
                // so onSelected must accept both.
                PostSelectionVs.SpecificPost post = new PostSelectionVs.SpecificPost(source.postId);
                onSelected.invoke(post);
                break;
            default:
                String url = source.igUrl;
                onSelected.invoke(url);
                break;
        }
        return Unit.INSTANCE;
    }

    public final Function1 onSelected;
    public final InstagramPostItemVs source;
    public final int kind;

    public PostSelectedCallback(Function1 delegate, InstagramPostItemVs source, int kind) {
        this.kind = kind;
        this.onSelected = delegate;
        this.source = source;
    }
}
