/*
 * Base class that wraps an AppCore and forwards each getter and lifecycle call to it, so
 * subclasses reach shared services without holding their own references. It implements CoreAccess
 * by delegation and adds accessors for preferences, analytics, identity, api and settings.
 */
package unnamed;

import android.content.Context;

public class CoreComponent implements CoreAccess {
    /**
     * Public and final, so subclasses and other callers can read the core directly as well as
     * through the forwarding methods.
     */
    public final AppCore core;

    CoreComponent(AppCore appCore) {
        Checks.checkNotNull(appCore);
        this.core = appCore;
    }

    @Override
    public Storage getStorage() {
        return this.core.getStorage();
    }

    public Preferences getPreferences() {
        return this.core.getPreferences();
    }

    public Analytics getAnalytics() {
        return this.core.getAnalytics();
    }

    @Override
    public RemoteConfig getRemoteConfig() {
        return this.core.getRemoteConfig();
    }

    @Override
    public Logger getLogger() {
        return this.core.getLogger();
    }

    public Identity getIdentity() {
        return this.core.getIdentity();
    }

    public Api getApi() {
        return this.core.getApi();
    }

    @Override
    public Context getContext() {
        return this.core.getContext();
    }

    @Override
    public Clock getClock() {
        return this.core.getClock();
    }

    public Settings getSettings() {
        return this.core.getSettings();
    }

    /**
     * Logger flush and reset go to the core's current logger on each call rather than to a cached
     * one.
     */
    public void flushLogger() {
        this.core.getLogger().flushLogger();
    }

    public void resetLogger() {
        this.core.getLogger().resetLogger();
    }

    /**
     * These two methods drive the core's own lifecycle, which is separate from the per-component
     * initialized flags that subclasses keep.
     */
    public void initializeCore() {
        this.core.initialize();
    }

    public void checkCoreInitialized() {
        this.core.ensureInitialized();
    }
}
