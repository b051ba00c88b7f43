/*
 * Reads the "list" of URLs and the start "position" from the intent. If "type" is "video", in any
 * letter case, it hides the pager and plays only the URL at that position. Any other type fills a
 * ViewPager with one ImageView per URL, loads each through Picasso and pages to the start
 * position.
 */
package com.selviza.appbackup.v2.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivityImageViewer2Binding;
import com.selviza.appbackup.v2.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Full-screen viewer for cloud files: the URLs under "list", starting at "position"; "type" video
 * plays that one video, anything else pages through the images.
 */
public class ImageViewerActivity extends BaseActivity<ActivityImageViewer2Binding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_image_viewer2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // Without the extra, the viewer starts at the first item.
        int position = getIntent().getIntExtra("position", 0);
        if ("video".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
            binding.recycler.setVisibility(View.GONE);
            binding.fullscreenVideoView.setVisibility(View.VISIBLE);
            binding.fullscreenVideoView.videoUrl(list.get(position));
        } else {
            binding.fullscreenVideoView.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
            binding.recycler.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return list.size();
                }

                // Each page's key object is its ImageView itself, so a view belongs to a page
                // exactly when it is that object.
                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // The position here is the page's own index, not the start position read from
                    // the intent. Pages are built on demand and removed again in destroyItem, so
                    // only the pages the pager keeps alive exist at once.
                    ImageView imageView = new ImageView(ImageViewerActivity.this);
                    Picasso.get().load(list.get(position)).placeholder(R.drawable.loading)
                            .error(R.drawable.ic_menu_gallery).into(imageView);
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            // This runs after the adapter is set, so the pager has pages to move to. For example,
            // position 2 opens on the third image.
            binding.recycler.setCurrentItem(position);
        }
    }
}
