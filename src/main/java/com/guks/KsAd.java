package com.guks;

/**
 * Holds the class loader that the plug-in host sets when it loads this plug-in.
 */
public final class KsAd {
    public static ClassLoader mClassLoader;
}
