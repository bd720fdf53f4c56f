package com.gu;

/**
 * Holds the class loader that the plug-in host sets when it loads the middleware.
 */
public final class GuSdk {
    public static ClassLoader mClassLoader;
}
