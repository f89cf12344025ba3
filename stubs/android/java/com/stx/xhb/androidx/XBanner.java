/*
 * Stand-in for XBanner (com.stx.xhb.androidx), a banner view from a library that no package
 * registry serves. Only what this app calls: setBannerData, loadImage, setOnItemClickListener and
 * their two callbacks. It holds one ImageView per model, stacked, and shows one at a time; every
 * ImageView is handed to the loader with its model and position, the banner moves to the next
 * image every few seconds while it is on screen, and a tap reports the shown model and position.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /**
     * Fills one banner view: model is the item from setBannerData, view its ImageView.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long INTERVAL = 3000;

    private final List<BaseBannerInfo> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private int current;

    /**
     * Pages change only by this timer, and touches only report a tap. XBanner itself also turns
     * pages by dragging.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % models.size());
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the items: one ImageView each, the first one shown.
     */
    public void setBannerData(List<? extends BaseBannerInfo> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        removeAllViews();
        current = 0;
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(XBanner.this, models.get(position), v, position);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadAll();
        restartPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadAll();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void loadAll() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            adapter.loadBanner(this, models.get(i), getChildAt(i), i);
        }
    }

    private void show(int position) {
        getChildAt(current).setVisibility(INVISIBLE);
        current = position;
        getChildAt(current).setVisibility(VISIBLE);
    }

    /**
     * Turns pages only while attached and with more than one item.
     */
    private void restartPlay() {
        removeCallbacks(next);
        if (isAttachedToWindow() && models.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
