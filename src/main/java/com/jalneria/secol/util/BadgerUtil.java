package com.jalneria.secol.util;

import android.content.Context;
import android.content.Intent;

/**
 * The number on the launcher icon. There is no vendor launcher SDK here: the count is sent in the
 * badge broadcast that launchers supporting icon badges listen for; a launcher without badges
 * ignores it.
 */
public class BadgerUtil {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * 0 clears the badge.
     */
    public static void setBadgeNum(int num, Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", num);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The class name is empty when the package has no launcher activity, and the broadcast is
        // still sent.
        intent.putExtra("badge_count_class_name",
                launchIntent == null || launchIntent.getComponent() == null ? "" : launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
