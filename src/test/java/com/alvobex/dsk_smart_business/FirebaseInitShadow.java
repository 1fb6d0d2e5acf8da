package com.alvobex.dsk_smart_business;

import android.app.Application;
import com.google.firebase.FirebaseApp;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * On a device Firebase's init provider (declared in the manifest) starts the default FirebaseApp
 * before Application.onCreate; Robolectric creates manifest providers only after it. This host-side
 * shadow does the provider's work when the app's onCreate calls super.onCreate().
 * Registered in robolectric.properties.
 */
@Implements(Application.class)
public class FirebaseInitShadow extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    public void onCreate() {
        FirebaseApp.initializeApp(application);
    }
}
