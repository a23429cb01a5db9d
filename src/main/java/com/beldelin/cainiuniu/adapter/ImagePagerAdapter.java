package com.beldelin.cainiuniu.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Banner pages: one image per URL (loaded by Glide); a tap opens the page's link in the browser.
 * With the infinite loop on, the pages repeat endlessly.
 */
public class ImagePagerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> imageIdList;
    private final ArrayList<String> linkUrlArray;
    private final ArrayList<String> urlTitlesList;
    private final int size;
    private boolean isInfiniteLoop;

    public ImagePagerAdapter(Context context, ArrayList<String> imageIdList, ArrayList<String> linkUrlArray,
                             ArrayList<String> urlTitlesList) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.linkUrlArray = linkUrlArray;
        this.urlTitlesList = urlTitlesList;
        this.size = imageIdList.size();
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private int getPosition(int position) {
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : size;
    }

    /** The image URL of the page. */
    @Override
    public Object getItem(int position) {
        return imageIdList.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final int index = getPosition(position);
        imageView.setContentDescription(index < urlTitlesList.size() ? urlTitlesList.get(index) : null);
        Glide.with(context).load(imageIdList.get(index)).into(imageView);
        imageView.setOnClickListener(v -> {
            if (index < linkUrlArray.size()) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrlArray.get(index))));
                } catch (ActivityNotFoundException e) {
                    // No browser: the tap does nothing.
                }
            }
        });
        return imageView;
    }
}
