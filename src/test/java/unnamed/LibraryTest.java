/*
 * Robolectric tests cover typed Bundle access, a settings loader, and the two-stage initialisation
 * of components against a shared AppCore. They also cover the runnables and callables that read
 * and write the core's store through a ServiceBridge, a blocking wait through ServiceHost, and a
 * shake monitor on the accelerometer. setUp builds a new AppCore and bridge for each test, so
 * registered components, the initialised count and stored values start fresh every time.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    AppCore core;
    ServiceBridge bridge;

    @Before
    public void setUp() {
        core = new AppCore(RuntimeEnvironment.getApplication());
        bridge = new ServiceBridge(core);
    }

    /**
     * Builds a UserProperty with only its name set, used as the key for the store tasks.
     */
    static UserProperty property(String name) {
        UserProperty property = new UserProperty();
        property.name = name;
        return property;
    }

    @Test
    public void bundleValuesKeepDoubleAndLongAndRefuseWrongType() {
        Bundle bundle = new Bundle();
        // putValue writes under the key "value", replacing what was there.
        BundleValues.putValue(bundle, 2.5);
        assertEquals(Double.valueOf(2.5), BundleValues.getValue(bundle, "value", Double.class, null));
        BundleValues.putValue(bundle, 7L);
        assertEquals(Long.valueOf(7), BundleValues.getValue(bundle, "value", Long.class, null));
        BundleValues.putValue(bundle, 3);
        // An int is read back as the String "3", and a missing key returns the given default.
        assertEquals("3", BundleValues.getValue(bundle, "value", String.class, null));
        assertEquals("none", BundleValues.getValue(bundle, "missing", String.class, "none"));
        // Asking for a Long where a String is stored throws, and the message names the key and
        // both types.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> BundleValues.getValue(bundle, "value", Long.class, 0L));
        assertTrue(refused.getMessage().contains("'value' expected [java.lang.Long] but was [java.lang.String]"));
    }

    @Test
    public void settingsLoaderTakesSettingsData() {
        SettingsData data = new SettingsData();
        data.appId = "app";
        data.appInstanceId = "instance";
        data.appVersion = "1.0";
        data.installTime = 42L;
        data.defaultsBundle = new Bundle();
        data.defaultsBundle.putBoolean("dataCollectionDefaultEnabled", false);
        // Fields are copied from SettingsData; a defaults bundle with dataCollectionDefaultEnabled
        // false gives defaultEnabled FALSE and dataCollectionEnabled false.
        SettingsLoader loader = new SettingsLoader(RuntimeEnvironment.getApplication(), data);
        assertEquals("app", loader.appId);
        assertEquals("instance", loader.appInstanceId);
        assertEquals("1.0", loader.appVersion);
        assertFalse(loader.dataCollectionEnabled);
        assertEquals(42L, loader.installTime);
        assertEquals(Boolean.FALSE, loader.defaultEnabled);
        assertSame(RuntimeEnvironment.getApplication(), loader.appContext);

        // An empty bundle yields TRUE, a null bundle yields null, and null data leaves data
        // collection enabled; a null context fails with NullPointerException.
        data.defaultsBundle = new Bundle();
        assertEquals(Boolean.TRUE, new SettingsLoader(RuntimeEnvironment.getApplication(), data).defaultEnabled);
        data.defaultsBundle = null;
        assertNull(new SettingsLoader(RuntimeEnvironment.getApplication(), data).defaultEnabled);
        assertTrue(new SettingsLoader(RuntimeEnvironment.getApplication(), null).dataCollectionEnabled);
        assertThrows(NullPointerException.class, () -> new SettingsLoader(null, data));
    }

    /**
     * needsSetup lets each test choose whether plain initialisation is enough.
     */
    static class Component extends InitializableComponent {
        boolean needsSetup;

        Component(AppCore core) {
            super(core);
        }

        @Override
        protected boolean needsInitialization() {
            return needsSetup;
        }
    }

    static class Base extends InitializableBase {
        boolean needsSetup;

        Base(AppCore core) {
            super(core);
        }

        @Override
        protected boolean needsBaseInitialization() {
            return needsSetup;
        }
    }

    @Test
    public void componentsRegisterInitialiseOnceAndMarkTheCore() {
        Component component = new Component(core);
        Base base = new Base(core);
        // The constructors register each object on the core, in creation order.
        assertEquals(Arrays.asList(component, base), core.components);
        // Both checks fail before any initialisation.
        assertThrows(IllegalStateException.class, component::ensureInitialized);
        assertThrows(IllegalStateException.class, base::checkInitialized);

        component.initialize();
        component.ensureInitialized();
        base.initializeBase();
        base.checkInitialized();
        // Each successful initialisation adds one to the core's count.
        assertEquals(2, core.initializedComponents);
        // A second attempt by either route throws, and the count stays at 2.
        assertThrows(IllegalStateException.class, component::initialize);
        assertThrows(IllegalStateException.class, component::initializeWithSetup);
        assertThrows(IllegalStateException.class, base::initializeBaseWithSetup);
        assertEquals(2, core.initializedComponents);
    }

    @Test
    public void componentsNeedingSetupInitialiseOnlyWithIt() {
        Component component = new Component(core);
        component.needsSetup = true;
        // When setup is needed, initialize leaves the component uninitialised and only
        // initializeWithSetup completes it.
        component.initialize();
        assertThrows(IllegalStateException.class, component::ensureInitialized);
        component.initializeWithSetup();
        component.ensureInitialized();

        Base base = new Base(core);
        base.needsSetup = true;
        // The base behaves the same way but reports through isBaseInitialized instead of throwing.
        base.initializeBase();
        assertFalse(base.isBaseInitialized());
        base.initializeBaseWithSetup();
        assertTrue(base.isBaseInitialized());
        // Only the two setup calls were counted.
        assertEquals(2, core.initializedComponents);
    }

    @Test
    public void coreInitialisesThroughAnyComponent() {
        Component component = new Component(core);
        // The core stays uninitialised until some component calls initializeCore; afterwards the
        // component hands out the core's own analytics instance.
        assertThrows(IllegalStateException.class, component::checkCoreInitialized);
        component.initializeCore();
        component.checkCoreInitialized();
        assertSame(core.getAnalytics(), component.getAnalytics());
    }

    @Test
    public void tasksStoreWhatQueriesGiveBack() throws Exception {
        UserProperty name = property("name");
        // Commit stores the property; read, query, lookup and count all find that single entry.
        new CommitRunnable(bridge, name).run();
        assertEquals(Collections.singletonList(name), new ReadValueCallable(bridge, name).call());
        assertEquals(Collections.singletonList(name), new QueryCallable(bridge, name, "app", "p").call());
        assertEquals(Collections.singletonList(name), new LookupCallable(bridge, "name", "app", "p").call());
        assertEquals(1, new CountCallable(bridge, "name", "app", "p").call());

        TriggerEvent trigger = new TriggerEvent();
        // Sync and perform-action append the trigger and the batch under the same property, and
        // they read back in that order after the property itself.
        new SyncRunnable(bridge, trigger, name).run();
        PropertyBatch batch = new PropertyBatch();
        new PerformActionRunnable(bridge, batch, name).run();
        assertEquals(Arrays.asList(name, trigger, batch), new ReadValueCallable(bridge, name).call());
        // Removing the trigger leaves two entries, and delete then empties the property.
        new RemoveRunnable(bridge, trigger, name).run();
        assertEquals(2, new FetchCallable(bridge, name, "app", "p").call());
        new DeleteRunnable(bridge, name).run();
        assertEquals(0, new CountCallable(bridge, "name", "app", "p").call());

        // Release files the batch under the empty key.
        new ReleaseRunnable(bridge, batch).run();
        assertEquals(Collections.singletonList(batch), core.query(""));
    }

    @Test
    public void uploadedEventsReadBack() throws Exception {
        AppEvent event = new AppEvent();
        // Nothing is stored before the upload.
        assertNull(new ReadBytesCallable(bridge, event, "screen").call());
        new StoreRunnable(bridge, event, "screen").run();
        // Reads back the UTF-8 bytes of the event's toString. A different AppEvent under the same
        // name reads null, so the bytes are tied to the event as well as the name.
        assertArrayEquals(event.toString().getBytes(StandardCharsets.UTF_8), new ReadBytesCallable(bridge, event, "screen").call());
        assertNull(new ReadBytesCallable(bridge, new AppEvent(), "screen").call());

        UserProperty level = property("level");
        // Merge files the event under the property's name.
        new MergeRunnable(bridge, event, level).run();
        assertEquals(Collections.singletonList(event), core.query("level"));
    }

    @Test
    public void conditionalPropertySetsAndClearsHubValue() {
        // The hub entry keeps origin, value and timestamp; a null value removes the key.
        new ConditionalPropertyRunnable(bridge, "gold", "tier", "app", 99L).run();
        FieldValue value = core.getAnalytics().getEventHub().get("tier");
        assertEquals("app", value.origin);
        assertEquals("gold", value.value);
        assertEquals(99L, value.timestamp);
        new ConditionalPropertyRunnable(bridge, null, "tier", "app", 100L).run();
        assertFalse(core.getAnalytics().getEventHub().containsKey("tier"));
    }

    @Test
    public void blockingWaitFetchesForAppInstanceAndWakes() throws Exception {
        ServiceHost host = new ServiceHost(core);
        // Stores an event under the app instance id so the wait has something to fetch.
        new StoreRunnable(bridge, new AppEvent(), core.getAppInstanceId()).run();
        AtomicReference<Object> reference = new AtomicReference<>();
        Thread waiter;
        // Holding the monitor while starting the thread means any notify on reference, which must
        // itself hold that monitor, can only come after wait releases it. The 5000 ms timeout
        // bounds the wait.
        synchronized (reference) {
            waiter = new Thread(new BlockingWaitRunnable(host, reference));
            waiter.start();
            reference.wait(5000);
        }
        // join makes whatever the thread set visible before it is compared.
        waiter.join();
        assertEquals(core.query(core.getAppInstanceId()), reference.get());
    }

    @Test
    public void shakeIsAccelerationAboveAppliedSensitivity() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // One-element array so the listener lambda can count shakes.
        int[] shakes = {0};
        ShakeMonitor monitor = new ShakeMonitor(() -> shakes[0]++);
        monitor.start(sensors);
        float[] strong = {0f, 9.8f, 9f};
        // The reading (0, 9.8, 8) stays below the default sensitivity, while (0, 9.8, 9) counts as
        // a shake.
        shake(sensors, accelerometer, 0f, 9.8f, 8f);
        assertEquals(0, shakes[0]);
        shake(sensors, accelerometer, strong);
        assertEquals(1, shakes[0]);
        // setSensitivity alone changes nothing until applySensitivity; after that, 15 is too high
        // for the strong reading.
        monitor.setSensitivity(15);
        shake(sensors, accelerometer, strong);
        assertEquals(2, shakes[0]);
        monitor.applySensitivity();
        shake(sensors, accelerometer, strong);
        assertEquals(2, shakes[0]);
    }

    /**
     * Sends one event with timestamp 1 to every listener registered on the shadow manager.
     */
    static void shake(SensorManager sensors, Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(1).build());
    }
}
