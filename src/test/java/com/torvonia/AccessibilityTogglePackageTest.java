/*
 * Drives AccessibilityToggleModule with real broadcasts under Robolectric and checks which events
 * reach a recording emitter. Connect and disconnect calls are interleaved with broadcasts, so the
 * final list holds only broadcasts of the exact action sent while connected.
 */
package com.torvonia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessibilityTogglePackageTest.ShadowArguments.class)
public class AccessibilityTogglePackageTest {
    private static final String ACTION = "com.torvonia.intent.ACCESSIBILITY_TOGGLE";

    // Stand-in for React Native's native maps, which don't load on the JVM.
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    private final List<String> events = new ArrayList<>();

    private void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Robolectric delivers broadcasts through the main looper; idling it runs the receivers
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsReachJs() {
        // Stand-in for React Native's JS side: records each event that the module emits.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                // The lambda implements emit, recording the event name and the map's is_test_mode
                // flag as one string.
                return jsInterface.cast((RCTDeviceEventEmitter) (name, data) ->
                        events.add(name + " " + ((ReadableMap) data).getBoolean("is_test_mode")));
            }
        };
        AccessibilityToggleModule toggle =
                (AccessibilityToggleModule) new AccessibilityTogglePackage().createNativeModules(context).get(0);
        assertEquals("AccessibilityToggleAndroid", toggle.getName());
        // Disconnecting before any connect must not throw, and the broadcast that follows must
        // record nothing.
        toggle.disconnect();
        broadcast(new Intent(ACTION).putExtra("is_test_mode", true));
        toggle.connect();
        // A repeated connect must not register a second receiver, or each later broadcast would be
        // recorded twice.
        toggle.connect();
        broadcast(new Intent(ACTION).putExtra("is_test_mode", true));
        // Without the extra, the event carries false, the second expected entry.
        broadcast(new Intent(ACTION));
        broadcast(new Intent(ACTION + "_OTHER"));
        toggle.disconnect();
        // A second disconnect must not throw, and the broadcast after it must record nothing.
        toggle.disconnect();
        broadcast(new Intent(ACTION));
        assertEquals(List.of("ACCESSIBILITY_TOGGLE_CHANGE true", "ACCESSIBILITY_TOGGLE_CHANGE false"), events);
    }
}
