package com.gusdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the config service (outside code). init answers the handler with the config JSON,
 * read from the system property "gugame.config" (default "{}").
 */
public final class GuGame {
    public static void init(Activity activity, ClassLoader classLoader, Handler handler) {
        String config = System.getProperty("gugame.config", "{}");
        System.out.println("[GuGame] init, config " + config);
        handler.sendMessage(Message.obtain(handler, 0, config));
    }
}
