/*
 * Public base for components that register with the core when constructed and track whether they
 * are initialized. Either initialize method sets the flag at most once, and ensureInitialized
 * throws until then.
 */
package unnamed;

public abstract class InitializableComponent extends CoreComponent {
    private boolean initialized;

    InitializableComponent(AppCore appCore) {
        super(appCore);
        this.core.register(this);
    }

    final boolean isInitialized() {
        return this.initialized;
    }

    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!needsInitialization()) {
            this.core.markInitialized();
            this.initialized = true;
        }
    }

    public final void initializeWithSetup() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The core is marked only after onInitialize returns, so a failing hook leaves the flag
        // false.
        onInitialize();
        this.core.markInitialized();
        this.initialized = true;
    }

    protected void onInitialize() {
    }

    protected abstract boolean needsInitialization();
}
