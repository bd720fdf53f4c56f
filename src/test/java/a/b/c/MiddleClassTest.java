package a.b.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.support.sdk.Guda;
import com.example.vivo_csj_qq.AdUnite;
import com.gugame.othersdk.OtherAd;
import com.gugame.othersdk.otherClass;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Init, videos, the interstitial, payment, exit and the lifecycle, as the game calls middleClass. */
@RunWith(RobolectricTestRunner.class)
public class MiddleClassTest {
    private Activity activity;
    private middleClass middle;
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());
    private final MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        public void ExitGame(boolean exit) {
            answers.add("ExitGame " + exit);
        }

        public void FiveOnSet(String name, boolean success) {
            answers.add(name + " " + success);
        }
    };

    @Before
    public void newGame() throws Exception {
        Field instance = middleClass.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        middleClass.black = 0;
        otherClass.calls.clear();
        UMeng_SDK.calls.clear();
        OtherAd.isClickAd = false;
        OtherAd.isHomePress = false;
        AdUnite.backGameAsked = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        middle = middleClass.getInstance();
        middle.init(activity, activity, false, false);
    }

    @After
    public void clearConfig() {
        System.clearProperty("gugame.config");
    }

    /** Runs the main looper until the answer from the channel's thread has arrived. */
    private void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < 200 && answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, answers.size());
    }

    @Test
    public void initRunsOnceAndHandsTheActivityOn() {
        middle.init(activity, activity, true, true);
        assertSame(activity, Guda.activity);
        assertEquals(Collections.singletonList("init"), otherClass.calls);
        assertEquals(Collections.singletonList("init"), UMeng_SDK.calls);
    }

    @Test
    public void configSetsBlackOnlyWhenD1IsPresent() throws Exception {
        System.setProperty("gugame.config", "{\"black\":1}");
        newGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, middleClass.black);
        System.setProperty("gugame.config", "{\"d1\":3,\"black\":1}");
        newGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, middleClass.black);
    }

    @Test
    public void videoRewardsThenThrottlesForTenSeconds() throws Exception {
        OtherAd.getInstance().putVideo();
        middle.Video(true, success -> answers.add("reward " + success));
        awaitAnswers(1);
        assertEquals("观看完成，发放奖励", ShadowToast.getTextOfLatestToast());
        middle.Video(true, success -> answers.add("reward " + success));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击太频繁，请10秒后再试", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        middle.Video(true, success -> answers.add("reward " + success));
        awaitAnswers(3);
        assertEquals(Arrays.asList("reward true", "reward false", "reward false"), answers);
        assertEquals("获取广告失败", ShadowToast.getTextOfLatestToast());
        middle.Video();
        assertEquals(Arrays.asList("init", "showVideoAd", "showVideoAd", "showVideoAd"), otherClass.calls);
    }

    @Test
    public void insertAdShowsTheInterstitial() {
        middle.InsertAD(true);
        assertEquals(Arrays.asList("init", "showChaAd"), otherClass.calls);
    }

    @Test
    public void payIsTrueOnlyWhenPaid() {
        MiddlePayCallBack pay = success -> answers.add("pay " + success);
        middle.Pay("gems", "b-1", pay);
        otherClass.getInstance().answerNextPay(otherClass.PayAnswer.CANCELLED);
        middle.Pay("gems", "b-2", pay);
        otherClass.getInstance().answerNextPay(otherClass.PayAnswer.PAID);
        middle.Pay("gems", "b-3", pay);
        assertEquals(Arrays.asList("pay false", "pay false", "pay true"), answers);
    }

    @Test
    public void exitAnswersAfterTheChannel() {
        middle.otherExit(onCallBack);
        assertEquals(Arrays.asList("init", "otherExit"), otherClass.calls);
        assertEquals(Collections.singletonList("ExitGame true"), answers);
    }

    @Test
    public void lifecycleIsPassedOnAndReported() {
        middle.onStart(onCallBack);
        middle.onResume(activity, onCallBack);
        middle.onPause(activity, onCallBack);
        middle.onStop(activity, onCallBack);
        middle.onDestroy(onCallBack);
        assertEquals(Arrays.asList("onStart true", "onResume true", "onPause true", "onStop true", "onDestroy true"), answers);
        assertEquals(Arrays.asList("init", "onResume", "onPuase", "onStop", "onDestroy"), otherClass.calls);
        assertEquals(Arrays.asList("init", "OnResume", "OnPause"), UMeng_SDK.calls);
        assertEquals(0, AdUnite.backGameAsked);
    }

    @Test
    public void backToGameAdOnceAfterAClickOrHomePress() {
        OtherAd.isClickAd = true;
        middle.onResume(activity, onCallBack);
        middle.onResume(activity, onCallBack);
        assertEquals(1, AdUnite.backGameAsked);
        OtherAd.isHomePress = true;
        middle.onResume(activity, onCallBack);
        assertEquals(2, AdUnite.backGameAsked);
        assertFalse(OtherAd.isClickAd || OtherAd.isHomePress);
        assertTrue(answers.stream().allMatch("onResume true"::equals));
    }
}
