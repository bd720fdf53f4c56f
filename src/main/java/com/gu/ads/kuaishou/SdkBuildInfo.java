/*
 * Fixed build constants; because DEBUG is false, the catch blocks in the loaders that check it
 * print no stack traces.
 */
package com.gu.ads.kuaishou;

public final class SdkBuildInfo {
    public static final int VERSION_CODE = 329003;
    public static final String VERSION_NAME = "3.300.0";
    public static final String APPLICATION_ID = "cn.bb.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
}
