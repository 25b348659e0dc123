/*
 * Loops screen by screen: it builds the activity the current intent names, dumps its view tree and
 * any showing dialog, lets five seconds of main-looper time pass so timed launches fire, then
 * follows the next explicit activity start, pressing btn_start when nothing started. The walk
 * stops once no intent is left.
 */
package com.beltalin.autoearpickupcall;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: the LAUNCHER activity from the manifest, then the
 * screens it opens while the main looper runs, pressing the start screen's button. Each screen
 * reached is printed with its views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, and then nothing is printed.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // and any dialog exist before printing.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            print(activity.getClass().getName(), activity.findViewById(android.R.id.content));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing filters out a dialog from an earlier screen that getLatestDialog can still
            // return.
            if (dialog != null && dialog.isShowing()) {
                print("  dialog over it", dialog.findViewById(android.R.id.content));
                dialog.dismiss();
            }
            // Virtual time, not wall time: delayed posts due within five seconds run here and may
            // queue a startActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = nextScreen(app);
            View button = activity.findViewById(R.id.btn_start);
            // The button is pressed only when idling started nothing, so a screen that moves on by
            // itself is left unclicked.
            if (intent == null && button != null) {
                System.out.println("  press " + name(button));
                button.performClick();
                intent = nextScreen(app);
            }
        }
    }

    /** The next screen of the app that was started; requests to the system are only named. */
    private static Intent nextScreen(Application app) {
        Intent intent;
        // Implicit intents, such as a settings action, have no component, so they are printed and
        // skipped; the first explicit one is the next screen.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null && intent.getComponent() == null) {
            System.out.println("  asks the system: " + intent.getAction());
        }
        return intent;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        walk(root, "  ");
    }

    private static void walk(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id get no name, since looking up NO_ID as a resource name throws.
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(name(view));
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // Drawables not inflated from a resource report a non-positive id and get no name.
            if (res > 0) {
                line.append(" [").append(view.getResources().getResourceEntryName(res)).append(']');
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
