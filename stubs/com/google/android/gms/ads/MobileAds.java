// Stand-in for play-services-ads' MobileAds (the registry does not serve it). No ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
