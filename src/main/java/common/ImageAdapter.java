/*
 * Binds each ImageItem's URL to a NetworkImageView cell through the app-wide Volley image loader.
 * A tap stores the cell's position in AppData.currentPosition and then starts ShareActivity from
 * the hosting ImageActivity. The intent carries no extras, so the next screen gets the index only
 * through that static field.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.ImageActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.ShareActivity;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.util.List;

/** A category's image grid; a tap opens ShareActivity on that image. */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ImageActivity activity;
    public final List<ImageItem> items;

    public ImageAdapter(Context context, ImageActivity activity, List<ImageItem> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_image must inflate to a NetworkImageView root, because binding casts the item view
        // to that type directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((NetworkImageView) holder.itemView).setImageUrl(items.get(position).url, AppController.instance.getImageLoader());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time. BrowseTest taps cell 2 and expects both this
                // field and ShareActivity's pager to be at 2.
                AppData.currentPosition = holder.getAdapterPosition();
                // The ImageActivity, not the context field, starts the screen, so the launch
                // always comes from an Activity.
                activity.startActivity(new Intent(activity, ShareActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
