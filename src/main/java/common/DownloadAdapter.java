/*
 * Binds each saved file path to an image cell by decoding the file into a bitmap. A tap records
 * the cell's position in the static AppData.selectedPosition and then starts FullScreenActivity
 * with a bare intent. The chosen index therefore travels through that field, not through intent
 * extras.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.FullScreenActivity;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.util.List;

/** The saved images' grid; a tap opens FullScreenActivity on that image. */
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> paths;

    public DownloadAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout's root is the cell itself, and binding casts it straight to
        // ImageView, so item_download must have an ImageView root.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        // decodeFile returns null for a file it cannot read, which leaves the cell blank instead
        // of failing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the cell was bound, so it
                // stays right if items shift; it is -1 (NO_POSITION) for a holder that is being
                // removed.
                AppData.selectedPosition = holder.getAdapterPosition();
                context.startActivity(new Intent(context, FullScreenActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed in is kept, not copied, so any change to it needs a notify call before
        // the grid shows it.
        return paths.size();
    }
}
