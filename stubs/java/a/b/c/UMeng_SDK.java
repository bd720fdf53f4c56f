package a.b.c;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK (outside code): logs and records each call.
 */
public final class UMeng_SDK {
    public static final List<String> calls = new ArrayList<>();

    private static void log(String call) {
        System.out.println("[UMeng] " + call);
        calls.add(call);
    }

    public static void init(Activity activity) {
        log("init");
    }

    public static void OnResume(Activity activity) {
        log("OnResume");
    }

    public static void OnPause(Activity activity) {
        log("OnPause");
    }
}
