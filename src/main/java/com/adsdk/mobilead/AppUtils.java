package com.adsdk.mobilead;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Static helpers for launching apps and reading device state.
 */
public final class AppUtils {

    /**
     * 启动应用
     *
     * @param packageName 应用包名
     */
    public static void launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);

            int MAX_TIMES = 20;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(MAX_TIMES);
            for (int i = 0; i < runningTaskInfo.size(); i++) {
                if (packageName.equals(runningTaskInfo.get(i).topActivity.getPackageName())) {
                    String curClassName = runningTaskInfo.get(i).topActivity.getClassName();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    try {
                        // The top activity is named in its own package, which may be another app's.
                        ComponentName cn = new ComponentName(packageName, curClassName);
                        intent.setComponent(cn);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        return;
                    }
                    // These flags bring the existing task and activity forward instead of starting
                    // a new instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                    return;
                }
            }
            // Reached only when no listed task is topped by the package.
            Intent resolveIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(resolveIntent);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Moves this app's task to the front, scanning up to 100 tasks. If no task matches, it
     * relaunches through launchApp.
     */
    static void bringAppToFront(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
            boolean isAppRunning = false;
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(taskInfo.id, 0);
                    isAppRunning = true;
                    break;
                }
            }
            if (!isAppRunning) {
                launchApp(context, context.getPackageName());
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 检查app是否在前台运行
     *
     * @return true:前台运行; false:后台运行
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            // Only this app's main process counts, and only at foreground importance.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取屏幕宽高
     *
     * @return int[] { width, height }
     */
    public static int[] getScreenSize(Context c) {
        // Pixel size of the screen in its current orientation, as width then height.
        int[] ret = new int[2];
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        ret[0] = dm.widthPixels;
        ret[1] = dm.heightPixels;
        return ret;
    }

}
