// Stand-in for the support library's compat activity that every screen extends: the screens call
// only Activity's own members, so a plain Activity does.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
