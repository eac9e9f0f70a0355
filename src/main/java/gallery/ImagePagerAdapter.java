/*
 * Builds the image gallery's pages. instantiateItem creates a full-size PhotoViewWrapper for the
 * url at a position, adds it to the pager and returns the view itself as the page key, and
 * destroyItem removes that view again. setPrimaryItem keeps the current position and tells the
 * optional listener only when the position changes.
 */
package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brisario.teacher.photoview.PhotoViewWrapper;

import java.util.List;

/**
 * Pages of the image gallery: one zoomable photo (PhotoViewWrapper) per image url. The listener
 * hears the position of the page that becomes the current one.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> images;
    private OnPageChangeListener onPageChangeListener;
    /**
     * Starts at -1, which no page has, so the first setPrimaryItem call (for example, for position
     * 0) always reaches the listener.
     */
    private int currentPosition = -1;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks for a page from it.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoViewWrapper page = new PhotoViewWrapper(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A new view is built each time a page comes into range. No view is kept or reused after
        // destroyItem.
        page.setUrl(images.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The pager calls this on every layout pass; the listener hears only a change of page.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            currentPosition = position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
