/*
 * Holds a grid ad slot; adContainer is set after construction and receives native ad views.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout adContainer;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
