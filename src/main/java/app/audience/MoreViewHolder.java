/*
 * View holder for the suggest-more row. It keeps the AudienceFragmentAction it is given and routes
 * view clicks through a DispatchingClickListener that receives this holder.
 */
package app.audience;

import android.view.View;

import app.channels.actions.DispatchingClickListener;

public final class MoreViewHolder extends app.adapter.BaseViewHolder {
    public final AudienceFragmentAction listener;

    public MoreViewHolder(View view, AudienceFragmentAction listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(new DispatchingClickListener(this, 12));
    }
}
