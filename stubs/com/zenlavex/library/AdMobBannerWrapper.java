// Stand-in for the maker's banner ads: shows the offline banner.
package com.zenlavex.library;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.widget.*;

public class AdMobBannerWrapper {
    public static void init(Activity activity, int screenType, String adUnitId, int bannerRes, String appPackage,
            int gravity, boolean arg6, boolean arg7) {
        ImageView banner = new ImageView(activity);
        banner.setImageResource(bannerRes);
        activity.addContentView(banner, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, gravity));
    }
}
