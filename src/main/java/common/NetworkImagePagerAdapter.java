/*
 * Keeps ImagePagerAdapter's paging and overrides page() to load each ImageItem's URL through the
 * shared image loader.
 */
package common;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/** One page per image, loaded from its URL. */
public class NetworkImagePagerAdapter extends ImagePagerAdapter {

    public NetworkImagePagerAdapter(Context context, List<ImageItem> items) {
        super(context, items);
    }

    @Override
    protected View page(int position) {
        NetworkImageView view = new NetworkImageView(context);
        // The cast holds because this constructor accepts only a List<ImageItem>.
        view.setImageUrl(((ImageItem) items.get(position)).url, AppController.instance.getImageLoader());
        return view;
    }
}
