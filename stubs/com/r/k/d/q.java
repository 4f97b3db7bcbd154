/*
 * Stand-in for an outside switch service: t keeps its arguments, and Control answers the switch
 * from the system property q.control, 0 when it is unset.
 */
package com.r.k.d;

import android.app.Activity;

public class q {
    static Activity activity;
    static Activity context;
    static String appId;
    static String channel;

    public static void t(Activity activity, Activity context, String appId, String channel) {
        q.activity = activity;
        q.context = context;
        q.appId = appId;
        q.channel = channel;
    }

    public static int Control() {
        return Integer.getInteger("q.control", 0);
    }
}
