package com.jalneria.secol;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.jalneria.secol.util.ActivityManager;

/**
 * The app's start-up work: the device and version info every login sends, the platform's web
 * addresses, the image pipeline, and the tracking of the activity in front.
 */
public class SecOLApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This is registered before any screen is created, so the first activity's lifecycle is
        // seen as well.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        PlatformConfig.initPlatform(this);
        ApiConfig.init();
        // Fresco has to be set up here, before any screen inflates a Fresco view.
        Fresco.initialize(this, ImageUtil.getImagePipelineConfig(this));
    }
}
