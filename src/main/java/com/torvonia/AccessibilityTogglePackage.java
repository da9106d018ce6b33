/*
 * Registers one native module, AccessibilityToggleModule, built on the context React Native passes
 * in, and no view managers.
 */
package com.torvonia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Hands AccessibilityToggleModule to React Native.
 */
public class AccessibilityTogglePackage implements ReactPackage {

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // The returned list cannot be changed, and each call makes a fresh module for the given
        // context.
        return Collections.singletonList(new AccessibilityToggleModule(reactContext));
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
