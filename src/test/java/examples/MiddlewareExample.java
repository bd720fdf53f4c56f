/*
 * Drives the middleware singleton through one session from the game's side. Configuration is set
 * as a system property before init, then two video requests run with the main looper drained after
 * each. An interstitial, a payment and the lifecycle calls follow, ending with otherExit. Answers
 * arrive through printing callbacks and the latest toast text.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.Activity;
import android.os.Looper;

import com.gugame.othersdk.OtherAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part: it calls the middleware and prints each answer and the toasts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddlewareExample {
    /**
     * Idle runs only tasks already posted to the main looper when it is called, which is why the
     * fixed sleep comes first: it gives the other thread time to post.
     */
    static void settle() throws InterruptedException {
        // The channel answers a video from its own thread; the middleware hands it to the main one.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void printToast() {
        // Only the newest toast's text is read, so a toast repeated with the same text looks the
        // same as the earlier one.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        middleClass middle = middleClass.getInstance();
        MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
            public void ExitGame(boolean exit) {
                System.out.println("ExitGame(" + exit + ")");
            }

            public void FiveOnSet(String name, boolean success) {
                System.out.println("FiveOnSet(" + name + ", " + success + ")");
            }
        };
        // Set before init so the value is in place when init runs; the black field printed
        // afterwards shows what was taken from it.
        System.setProperty("gugame.config", "{\"d1\":1,\"black\":1}");
        middle.init(activity, activity, false, false);
        // Runs any tasks init posted to the main looper, so black is read only after they have
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("config answered: black = " + middleClass.black);

        OtherAd.getInstance().putVideo();
        middle.Video(true, success -> System.out.println("first Video: ADreward(" + success + ")"));
        settle();
        printToast();
        // The second request comes straight after the first has settled, with no further putVideo
        // before it.
        middle.Video(true, success -> System.out.println("second Video at once: ADreward(" + success + ")"));
        settle();
        printToast();

        middle.InsertAD(false);
        middle.Pay("100 gems", "bill-1", success -> System.out.println("Pay: PayResult(" + success + ")"));
        middle.onStart(onCallBack);
        middle.onResume(activity, onCallBack);
        middle.onPause(activity, onCallBack);
        middle.onStop(activity, onCallBack);
        middle.onDestroy(onCallBack);
        middle.otherExit(onCallBack);
    }
}
