package com.alvobex.dsk_smart_business;

import java.security.Security;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Security providers are JVM-wide, and Robolectric makes a new Application (so a new
 * installCertificateTransparencyProvider) for every test: remove the previous test's provider
 * before the next Application is created, or the library refuses a duplicate provider.
 */
public class DropCtProviderPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Security.removeProvider("CertificateTransparencyProvider");
    }
}
