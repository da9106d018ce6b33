/*
 * A React Native native module, exposed to JavaScript as AccessibilityToggleAndroid, that passes a
 * custom broadcast intent on to JavaScript as a device event. JavaScript calls connect to register
 * the inner receiver on the application context, and disconnect to unregister it. The receiver
 * field records whether a receiver is currently registered. Each matching broadcast becomes an
 * ACCESSIBILITY_TOGGLE_CHANGE event that carries the intent's is_test_mode flag.
 */
package com.torvonia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import javax.annotation.Nonnull;

public class AccessibilityToggleModule extends ReactContextBaseJavaModule {

    /**
     * The same key is used to read the intent extra and to write the emitted payload field.
     */
    private static final String IS_TEST_MODE = "is_test_mode";

    private static final String ACCESSIBILITY_ACTION = "com.torvonia.intent.ACCESSIBILITY_TOGGLE";
    private static final String EVENT_NAME = "ACCESSIBILITY_TOGGLE_CHANGE";

    private ReactApplicationContext reactContext;
    private AccTogReceiver accTogReceiver;

    public AccessibilityToggleModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void connect() {
        // Because of the check on the receiver field, repeated connect calls register only one
        // receiver.
        if (this.reactContext != null && accTogReceiver == null) {
            accTogReceiver = new AccTogReceiver();
            this.reactContext.registerReceiver(accTogReceiver, new IntentFilter(ACCESSIBILITY_ACTION));
        }
    }

    @ReactMethod
    public void disconnect() {
        if (this.reactContext != null && accTogReceiver != null) {
            this.reactContext.unregisterReceiver(accTogReceiver);
            // Clearing the field lets a later connect register a new receiver and stops a second
            // disconnect from unregistering twice.
            accTogReceiver = null;
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return "AccessibilityToggleAndroid";
    }

    private class AccTogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action != null && action.equals(ACCESSIBILITY_ACTION) && reactContext != null) {
                // let the js library know that accessibility action is triggered
                boolean isTestMode = intent.getBooleanExtra(IS_TEST_MODE, false);

                // The payload always contains is_test_mode, which is false when the broadcast left
                // out the extra.
                WritableMap payload = Arguments.createMap();
                payload.putBoolean(IS_TEST_MODE, isTestMode);

                // send the notification
                reactContext
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(EVENT_NAME, payload);
            }
        }
    }
}
