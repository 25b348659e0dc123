// Stand-in for Facebook Audience Network's banner view: an empty view, since no ad service is
// reached and every load ends in "no fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
