// Stand-in for the XBanner view: a pager of images, one page per item of setData (an Integer is a
// drawable resource, anything else goes to XImage: a URL, file or Uri), with the page's tip (if
// tips are given) along the bottom. With more than one page it turns to the next every few seconds
// while attached.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.xframe.utils.imageload.XImage;

import java.util.List;

/**
 * setData replaces the list and tips, installs a fresh adapter that builds one ImageView per page
 * and removes it on destroy, shows the first tip and reschedules autoplay. The autoplay runnable
 * advances one page, wrapping to 0 after the last, and reposts itself; attaching restarts it and
 * detaching cancels it, so it is scheduled only while attached and holding two or more items.
 */
public class XBanner extends FrameLayout {
    private static final long INTERVAL_MS = 4000;

    private final ViewPager pager;
    private final TextView tipView;
    private List<?> data;
    private List<String> tips;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x66000000);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setData(List<?> models, List<String> tips) {
        this.data = models;
        this.tips = tips;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object item = data.get(position);
                if (item instanceof Integer) {
                    image.setImageResource((Integer) item);
                } else {
                    XImage.getInstance().load(image, item);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        boolean hasTip = tips != null && position < tips.size();
        tipView.setVisibility(hasTip ? VISIBLE : GONE);
        if (hasTip) {
            tipView.setText(tips.get(position));
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (data != null && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
