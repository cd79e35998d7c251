// Stands in for the descriptor of Google sign-in's fallback module (com.google.android.gms.auth.api.fallback, a
// dynamite module for devices without Google Play services; not served). Play services is absent here: with this
// descriptor, play-services-auth's GoogleSignInClient takes its path for such devices, where signing out clears
// the sign-in kept on the device and succeeds, instead of failing on the absent service. DynamiteModule reads
// these two fields.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}
