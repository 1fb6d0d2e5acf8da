package com.alvobex.dsk_smart_business;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * On a device getIdentifier("@drawable/name", ...) finds the resource: the platform's resource
 * lookup drops a leading '@'. Robolectric's port of that lookup keeps it and answers 0, so this
 * host-side shadow drops it as the platform does (the express buttons look their icons up so).
 * Registered in robolectric.properties.
 */
@Implements(Resources.class)
public class ResourceNameShadow extends ShadowResources {
    @RealObject private Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        String withoutAt = name.startsWith("@") ? name.substring(1) : name;
        return reflector(ResourcesReflector.class, resources).getIdentifier(withoutAt, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
