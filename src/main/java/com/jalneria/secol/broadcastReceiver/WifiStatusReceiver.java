/*
 * Watches Wi-Fi state changes. When Wi-Fi goes off, it shows a non-cancelable prompt over the
 * current activity whose button opens the system Wi-Fi settings; when Wi-Fi comes on, it dismisses
 * that prompt. The prompt is kept in a static field so that a later broadcast, handled by a new
 * receiver instance, can still reach and dismiss it.
 */
package com.jalneria.secol.broadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.util.ActivityManager;

public class WifiStatusReceiver extends BroadcastReceiver{
    static TipDialog mTipDialog;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra yields 0, which is WIFI_STATE_DISABLING. Like the enabling and
            // unknown states, it matches no case and is ignored.
            int wifi_state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0);
            switch (wifi_state) {
                case WifiManager.WIFI_STATE_DISABLED:
                    // An earlier prompt is dismissed first, so repeated "disabled" broadcasts
                    // never stack two prompts.
                    if (mTipDialog != null) {
                        mTipDialog.dismiss();
                        mTipDialog = null;
                    }

                    Activity mActivity = ActivityManager.getInstance().getCurrentActivity();
                    // With no tracked activity, no prompt is shown for this change.
                    if(mActivity != null) {
                        mTipDialog = new TipDialog.Builder().create(mActivity);
                        mTipDialog.setTitle("开启WIFI模块会提升定位准确性。");
                        mTipDialog.setPositiveButton("去开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                ActivityManager.getInstance().getCurrentActivity().startActivity(intent);
                                // Only the reference is cleared here, so a later "enabled"
                                // broadcast no longer finds this prompt to dismiss.
                                mTipDialog = null;
                            }
                        });
                        mTipDialog.setCancelable(false);
                        mTipDialog.setCanceledOnTouchOutside(false);
                        mTipDialog.show();
                    }
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.d("Tag","--- WIFI状态：已经打开状态 ---");
                    if (mTipDialog != null) {
                        mTipDialog.dismiss();
                        mTipDialog = null;
                    }

                    break;
            }

        }
    }
}
