package a.b.c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.android.support.sdk.Guda;
import com.example.vivo_csj_qq.AdUnite;
import com.example.vivo_csj_qq.UnitAdResult;
import com.example.vivo_csj_qq.UniteCallBack;
import com.gu.GuSdk;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.OtherAd;
import com.gugame.othersdk.VideoADCallBack;
import com.gugame.othersdk.otherClass;
import com.gusdk.GuGame;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that routes game calls to the ad, payment and analytics SDKs. Results reach the game
 * as booleans through the Middle callbacks.
 */
public class middleClass {
    private static middleClass instance;
    private static Activity mActivity;
    private boolean isDelay = false;
    private static Context mContext;
    Handler handler;


    /**
     * Creates the shared instance lazily on the first call.
     */
    public static middleClass getInstance() {
        if (instance == null) {
            synchronized (middleClass.class) {
                instance = new middleClass();
            }
        }
        return instance;
    }

    boolean initialized = false;


    public static int black=0;
    /**
     * A Handler built without a Looper binds to the creating thread's looper, so the first
     * getInstance call must come from a thread that has one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String strJson = (String) msg.obj;
                JSONObject j = new JSONObject(strJson);
                // getInt throws if "d1" is missing, so black is then left unchanged. When "black"
                // is absent but "d1" is present, black becomes 0.
                int d1 = j.getInt("d1");

                black = j.optInt("black",0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    // Clears the click-throttle flag on the main thread
    private Handler vHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs only once. Later calls return at once, even with different arguments. Video and
     * showVideoAd post to handler, so they need init to have run first.
     */
    public void init(Context context, Activity activity, boolean isSNS, boolean unable_position) {
        if (initialized) {
            return;
        } else {
            initialized = true;
        }
        mActivity = activity;
        mContext = context;

        //   GuDa  卡头
        Guda.setA(mActivity, GuSdk.mClassLoader);
        // 固友 sdk
        GuGame.init(mActivity, GuSdk.mClassLoader, mHandler);

        //友盟
        UMeng_SDK.init(mActivity);
        //其他
        otherClass.getInstance().init(mContext, mActivity, isSNS, unable_position);
        //刷新
        handler = new Handler(Looper.getMainLooper());
    }

    public void init(Application application, MiddleApplcaitonCallBack middleApplcaitonCallBack) {
    }

    public void IconAd(String s, int number, int number_p) {
    }

    public void InsertAD(boolean Slide) {
        otherClass.getInstance().showChaAd();
    }

    /**
     * Allows one video request per 10 seconds. A call inside that window reports ADreward(false)
     * at once and shows a "too frequent" toast.
     */
    public void Video(boolean s, final MiddleADCallBack middleADCallBack) {
        if (!isDelay) {
            showVideoAd(middleADCallBack);
            isDelay = true;
            // isDelay is cleared on the main looper 10000 ms after the request, whatever the ad
            // outcome.
            vHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDelay = false;
                }
            }, 10000);

        } else {
            //回调转换 false
            middleADCallBack.ADreward(false);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "点击太频繁，请10秒后再试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void Video() {
        OtherAd.getInstance().showVideoAd(new VideoADCallBack() {
            @Override
            public void ADreward() {

            }

            @Override
            public void ADerror() {

            }
        });
    }

    /**
     * Both outcomes are posted to the main thread, so the callback and toast run there whichever
     * thread the SDK calls from.
     */
    private void showVideoAd(final MiddleADCallBack middleADCallBack) {
        OtherAd.getInstance().showVideoAd(new VideoADCallBack() {
            @Override
            public void ADreward() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        middleADCallBack.ADreward(true);
                        Toast.makeText(mActivity, "观看完成，发放奖励", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void ADerror() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        middleADCallBack.ADreward(false);
                        Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Failure and cancel both report false, so the caller cannot tell them apart.
     */
    public void Pay(String subject, String billno, final MiddlePayCallBack middlePayCallBack) {
        otherClass.getInstance().pay(subject, billno, new GuGameOtherCallback() {
            @Override
            public void paySusses() {
                middlePayCallBack.PayResult(true);
            }

            @Override
            public void payFaild(String msg) {
                middlePayCallBack.PayResult(false);
            }

            @Override
            public void payCancal() {
                middlePayCallBack.PayResult(false);
            }
        });
    }


    public void otherExit(MiddleOnCallBack middleOnCallBack) {
        otherClass.getInstance().otherExit();
        // Exit success is reported as soon as otherExit returns.
        middleOnCallBack.ExitGame(true);
    }


    public void onResume(Activity activity, MiddleOnCallBack middleOnCallBack) {

        otherClass.getInstance().onResume(activity);
        //统计时长
        UMeng_SDK.OnResume(activity);
        middleOnCallBack.FiveOnSet("onResume", true);

        // The return-to-game ad shows only after an ad click or a Home press. Both flags are
        // cleared on every resume, so each return triggers it at most once.
        if (OtherAd.isClickAd || OtherAd.isHomePress) {
            AdUnite.getInstance(activity).showAdForBackGame(new UniteCallBack() {
                @Override
                public void callResult(UnitAdResult unitAdResult) {

                }
            });
        }
        OtherAd.isClickAd = false;
        OtherAd.isHomePress = false;

    }

    public void onPause(Activity activity, MiddleOnCallBack middleOnCallBack) {

        otherClass.getInstance().onPuase(activity);

        //统计时长
        UMeng_SDK.OnPause(activity);
        middleOnCallBack.FiveOnSet("onPause", true);
    }

    public void onDestroy(MiddleOnCallBack middleOnCallBack) {
        otherClass.getInstance().onDestroy();

        middleOnCallBack.FiveOnSet("onDestroy", true);
    }

    public void onStop(Activity activity, MiddleOnCallBack middleOnCallBack) {

        otherClass.getInstance().onStop(activity);
        middleOnCallBack.FiveOnSet("onStop", true);
    }


    public void onStart(MiddleOnCallBack middleOnCallBack) {
        middleOnCallBack.FiveOnSet("onStart", true);
    }
}
