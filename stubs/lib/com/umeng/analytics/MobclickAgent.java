package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK (an analytics service, not on Maven Central): it reports
 * nothing.
 */
public final class MobclickAgent {
    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
