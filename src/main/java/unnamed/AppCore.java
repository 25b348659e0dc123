package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The shared core behind every component and service task. It holds the components, keeps track
 * of the lifecycle, and keeps in memory what the tasks store, by name, for the query and reader
 * calls to give back. getQuery() and getReader() are the core itself.
 */
final class AppCore {
    private final Context context;
    private final Storage storage = new Storage();
    private final Preferences preferences = new Preferences();
    private final Analytics analytics = new Analytics();
    private final RemoteConfig remoteConfig = new RemoteConfig();
    private final Logger logger = new Logger();
    private final Identity identity = new Identity();
    private final Api api = new Api();
    private final Clock clock = new Clock();
    private final Settings settings = new Settings();
    final List<CoreComponent> components = new ArrayList<>();
    private final Map<String, List<Object>> records = new HashMap<>();
    private boolean initialized;
    int initializedComponents;
    private String appInstanceId;

    AppCore(Context context) {
        this.context = Checks.checkNotNull(context);
    }

    Storage getStorage() {
        return storage;
    }

    Preferences getPreferences() {
        return preferences;
    }

    Analytics getAnalytics() {
        return analytics;
    }

    RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    Logger getLogger() {
        return logger;
    }

    Identity getIdentity() {
        return identity;
    }

    Api getApi() {
        return api;
    }

    Context getContext() {
        return context;
    }

    Clock getClock() {
        return clock;
    }

    Settings getSettings() {
        return settings;
    }

    void initialize() {
        initialized = true;
    }

    void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Core not initialized");
        }
    }

    void register(CoreComponent component) {
        components.add(component);
    }

    /** Counts a component that has finished initialising. */
    void markInitialized() {
        initializedComponents++;
    }

    synchronized String getAppInstanceId() {
        if (appInstanceId == null) {
            appInstanceId = UUID.randomUUID().toString();
        }
        return appInstanceId;
    }

    AppCore getQuery() {
        return this;
    }

    AppCore getReader() {
        return this;
    }

    private synchronized void store(String name, Object record) {
        records.computeIfAbsent(name, key -> new ArrayList<>()).add(record);
    }

    void commit(UserProperty property) {
        store(property.name, property);
    }

    synchronized void delete(UserProperty property) {
        records.remove(property.name);
    }

    void upload(AppEvent event, UserProperty property) {
        store(property.name, event);
    }

    void upload(AppEvent event, String name) {
        store(name, event);
    }

    void upload(PropertyBatch batch, UserProperty property) {
        store(property.name, batch);
    }

    /** A batch on its own is kept under the empty name. */
    void upload(PropertyBatch batch) {
        store("", batch);
    }

    void upload(TriggerEvent trigger, UserProperty property) {
        store(property.name, trigger);
    }

    synchronized void remove(TriggerEvent trigger, UserProperty property) {
        List<Object> named = records.get(property.name);
        if (named != null) {
            named.remove(trigger);
        }
    }

    /** What is stored under the name, oldest first. */
    synchronized List<Object> query(String name) {
        List<Object> named = records.get(name);
        return named == null ? new ArrayList<>() : new ArrayList<>(named);
    }

    /** Records carry no origin or parameter, so every record under the name matches. */
    List<Object> query(String name, String origin, String param) {
        return query(name);
    }

    Integer count(String name, String origin, String param) {
        return query(name, origin, param).size();
    }

    /** The event's text form where it is stored under the name, else null. */
    byte[] read(AppEvent event, String name) {
        return query(name).contains(event) ? event.toString().getBytes(StandardCharsets.UTF_8) : null;
    }

    /** What is stored under the key, such as the app instance id. */
    List<Object> fetch(String key) {
        return query(key);
    }
}
