/*
 * Binds CategoryItem values to grid cells. The cover image is loaded through AppController's
 * shared image loader, and a tap stores the category in AppData.categoryTag before starting
 * ImageActivity, which reads it there.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.CategoryActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.ImageActivity;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

/** The category grid: each cell shows the category's cover and name; a tap lists its images. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CategoryActivity activity;
    public final List<CategoryItem> items;

    public CategoryAdapter(Context context, CategoryActivity activity, List<CategoryItem> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated cell.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are looked up on every bind; a recycled cell gets the new item's image, name and
        // click target.
        final CategoryItem item = items.get(position);
        ((NetworkImageView) holder.itemView.findViewById(R.id.iv_image)).setImageUrl(item.imageUrl, AppController.instance.getImageLoader());
        ((MaterialTextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.category);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must be set before the activity starts, because ImageActivity reads it
                // from AppData and not from the Intent.
                AppData.categoryTag = item.category;
                activity.startActivity(new Intent(activity, ImageActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed in, so changes to that list show only after the
        // adapter is notified.
        return items.size();
    }
}
