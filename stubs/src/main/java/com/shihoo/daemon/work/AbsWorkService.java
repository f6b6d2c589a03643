// Stand-in for the keep-alive daemon library's work service, which no registry serves: it runs the work
// when the subclass asks for it, and starts no watchdog process.
package com.shihoo.daemon.work;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    public abstract Boolean needStartWorkService();

    public abstract Boolean isWorkRunning();

    public abstract void startWork();

    public abstract void stopWork();

    public abstract IBinder onBindService(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (needStartWorkService() && !isWorkRunning()) {
            startWork();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBindService(intent, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onServiceKilled();
    }
}
