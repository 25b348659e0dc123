// Stand-in for AdMob's ad listener: every callback is empty until a screen overrides it.
package unnamed;

public class nk {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was opened. */
    public void c() {
    }

    /** The user left the app from the ad. */
    public void d() {
    }
}
