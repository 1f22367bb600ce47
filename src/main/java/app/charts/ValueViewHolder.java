/*
 * Row holder for a chart list whose layout has a title, a subtitle, an image and a progress bar.
 * Each view is looked up by id once, when the holder is built, and kept in a public field so
 * binding code can set it directly. The row's root view also gets a click listener built with this
 * holder.
 */
package app.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braze.ui.inappmessage.i_2;
import com.evrilin.R;

public final class ValueViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ValueViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
        this.imageView = (ImageView) view.findViewById(R.id.iv_image);
        this.progressBar = (ProgressBar) view.findViewById(R.id.pb_value);
        // The listener is given this holder, so each row's listener is tied to its own holder.
        View.OnClickListener l = new i_2(this, 1);
        view.setOnClickListener(l);
    }
}
