// Stand-in for the maker's ad library: the banner is a placeholder marked AD.
package com.solbelor.felad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FelAd {
    private final TextView _banner;

    public FelAd(Activity activity, RelativeLayout layout) {
        float density = activity.getResources().getDisplayMetrics().density;
        _banner = new TextView(activity);
        _banner.setText("AD");
        _banner.setGravity(Gravity.CENTER);
        _banner.setBackgroundColor(Color.YELLOW);
        _banner.setVisibility(View.GONE);
        layout.addView(_banner, 0, new RelativeLayout.LayoutParams((int) (320 * density), (int) (50 * density)));
    }

    public void show() {
        if (!FelAdManager.disabled) {
            _banner.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        _banner.setVisibility(View.GONE);
    }
}
