/*
 * Stand-in for the ironSource ad SDK (not served): the banner view. Loading shows a plain
 * placeholder banner and reports it loaded, or reports a failed load when the device has no
 * network, as an ad network would.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    void load() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onBannerAdLoadFailed(new IronSourceError(520, "No internet connection"));
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0xFF, 0xF9, 0xC4));
        ad.setTextColor(Color.rgb(0x42, 0x42, 0x42));
        removeAllViews();
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size.heightDp * getResources().getDisplayMetrics().density)));
        listener.onBannerAdLoaded();
    }

    void destroy() {
        removeAllViews();
        listener = null;
    }
}
