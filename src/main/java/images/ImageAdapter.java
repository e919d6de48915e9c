/*
 * Shows a list of drawable resource ids as pages. Each page is an ImageView built in code that
 * fills its parent and center-crops its picture. The page count is the list size, and each bind
 * sets the picture at that position, so every element must be an Integer.
 */
package images;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** ViewPager2 pages of the onboarding wallpaper picker: one full-page picture per drawable id. */
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<?> drawableIds;

    public ImageAdapter(List<?> drawableIds) {
        this.drawableIds = drawableIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // ViewPager2 requires pages that fill it, and it throws on a page of any smaller size.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the image.
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource((Integer) drawableIds.get(position));
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }
}
