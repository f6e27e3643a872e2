/*
 * Holds a grid image cell; thumbnail is set after construction and receives images loaded by
 * Glide.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
