// Stand-in for the keep-alive daemon library's screen listener, which no registry serves: it listens for
// the screen turning on and off, and shows no one-pixel activity on either.
package com.shihoo.daemon.singlepixel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenReceiverUtil {

    private final Context mContext;
    private BroadcastReceiver mScreenReceiver;

    public ScreenReceiverUtil(Context context) {
        mContext = context;
    }

    public void startScreenReceiverListener() {
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void stopScreenReceiverListener() {
        mContext.unregisterReceiver(mScreenReceiver);
    }
}
