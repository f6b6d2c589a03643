/*
 * Daemon work service whose start decision comes from the static flag
 * MainActivity.isCanStartWorkService. It always reports its work as running. Binding hands out a
 * Messenger binder, and when the service is killed it calls saveData before logging.
 */
package com.jalneria.secol.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.jalneria.secol.activity.MainActivity;
import com.shihoo.daemon.work.AbsWorkService;

public class MainWorkService extends AbsWorkService {


    @Override
    public Boolean needStartWorkService() {
        return MainActivity.isCanStartWorkService;
    }

    @Override
    public Boolean isWorkRunning() {
        return true;
    }


    @Override
    public void startWork() {
    }

    @Override
    public void stopWork() {

    }


    @Override
    public IBinder onBindService(Intent intent, Void v) {
        // new Handler() takes the Looper of the thread running this call, and the Messenger's
        // binder is what binding clients receive.
        return new Messenger(new Handler()).getBinder();
    }

    @Override
    public void onServiceKilled() {
        saveData();
        Log.d("wsh-daemon", "onServiceKilled --- 保存数据到磁盘");
    }

    private void saveData() {

    }
}
