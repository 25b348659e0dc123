// Stand-in for AdMob's interstitial ad: no ad service is reached, so every load answers "no fill"
// through the listener's a(int) on the main thread, nothing is ever loaded and b() shows nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class nr {
    static final int ERROR_CODE_NO_FILL = 3;
    private nk listener;

    public nr(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(nk listener) {
        this.listener = listener;
    }

    public void a(nm request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
