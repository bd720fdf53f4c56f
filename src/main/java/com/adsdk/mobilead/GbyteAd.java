package com.adsdk.mobilead;

/**
 * Holds the class loader that the plug-in host sets when it loads this plug-in.
 */
public final class GbyteAd {
    public static ClassLoader mClassLoader;
}
