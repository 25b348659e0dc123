// Stand-in for AdMob's initialisation: no ad service is reached, so there is nothing to set up.
package unnamed;

import android.content.Context;

public class ns {
    public static void a(Context context, String appId) {
    }
}
