package com.bytedance.pangle;

/**
 * Stand-in for the plug-in framework that loads the ad SDK (outside code). The SDK's stand-in is
 * built into this library, so its plug-in's class loader is this one.
 */
public final class Zeus {
    private static final String SDK_PLUGIN = "com.byted.pangle";

    public static class Plugin {
        public ClassLoader mClassLoader;
    }

    /** Returns null for a plug-in that is not loaded. */
    public static Plugin getPlugin(String name) {
        if (!SDK_PLUGIN.equals(name)) {
            return null;
        }
        Plugin plugin = new Plugin();
        plugin.mClassLoader = Zeus.class.getClassLoader();
        return plugin;
    }
}
