/*
 * Builds a ViewPager page for an item when the pager asks for it, adds the page to the container,
 * and removes it when the pager lets it go. The page view itself serves as the key object. A
 * subclass changes only page(), as NetworkImagePagerAdapter does for URLs.
 */
package common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** One full-screen page per saved image file. */
public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<?> items;

    public ImagePagerAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /** The page that shows the item at position. */
    protected View page(int position) {
        ImageView view = new AppCompatImageView(context);
        // This base version treats every item as a file path and casts it to String, so a list of
        // any other type fails here unless page is overridden.
        view.setImageBitmap(BitmapFactory.decodeFile((String) items.get(position)));
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = page(position);
        // The adapter must add the view itself, and returning that view as the key reduces
        // isViewFromObject to an identity check.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
