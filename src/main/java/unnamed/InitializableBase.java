/*
 * Base for components that register themselves with the core on construction and keep a one-shot
 * initialized flag. Once initializeBase or initializeBaseWithSetup sets that flag, any further
 * call throws, and checkInitialized rejects use before it is set.
 */
package unnamed;

abstract class InitializableBase extends CoreComponent {
    private boolean initialized;

    InitializableBase(AppCore appCore) {
        super(appCore);
        this.core.register(this);
    }

    final boolean isBaseInitialized() {
        return this.initialized;
    }

    protected final void checkInitialized() {
        if (!isBaseInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeBase() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!needsBaseInitialization()) {
            this.core.markInitialized();
            this.initialized = true;
        }
    }

    public final void initializeBaseWithSetup() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the core is marked, so an exception here leaves the component
        // uninitialized and able to be initialized again.
        onBaseInitialize();
        this.core.markInitialized();
        this.initialized = true;
    }

    protected void onBaseInitialize() {
    }

    protected abstract boolean needsBaseInitialization();
}
