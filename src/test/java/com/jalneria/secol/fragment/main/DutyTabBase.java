package com.jalneria.secol.fragment.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean;
import com.jalneria.secol.model.homeFragment.DutyMapInfo;
import com.jalneria.secol.model.homeFragment.MemberMapData;
import com.jalneria.secol.service.LocationService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import rx.subscriptions.Subscriptions;

/**
 * Opens MainActivity's duty tab (HomeFragment) for a seed account at 10:00, when 张伟 is on 东门岗
 * 白班 (an area), 李强 on 广场巡逻岗 白班 (a line) and 王磊 on 地下停车场岗 白班 (points and a
 * building). The fragment's timers run on a test clock that the tests move on; the phone's
 * position comes as a device gives it, through LocationService and the map's my-location callback.
 */
public abstract class DutyTabBase extends AppTestBase {

    private final TestScheduler timers = new TestScheduler();
    /** The test clock; the app's background threads schedule on it while a test moves it. */
    private final Scheduler lockedTimers = new Scheduler() {
        @Override
        public long now() {
            return timers.now();
        }

        @Override
        public Worker createWorker() {
            Worker worker;
            synchronized (timers) {
                worker = timers.createWorker();
            }
            return new Worker() {
                @Override
                public long now() {
                    return timers.now();
                }

                @Override
                public Subscription schedule(Action0 action) {
                    return schedule(action, 0, TimeUnit.MILLISECONDS);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    synchronized (timers) {
                        Subscription scheduled = worker.schedule(action, delay, unit);
                        return Subscriptions.create(() -> {
                            synchronized (timers) {
                                scheduled.unsubscribe();
                            }
                        });
                    }
                }

                @Override
                public void unsubscribe() {
                    synchronized (timers) {
                        worker.unsubscribe();
                    }
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    };
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    protected HomeFragment home;

    @Before
    public void resetDutyStatics() {
        LocationService.Lat = 0;
        LocationService.Lng = 0;
        LocationService.Accuracy = 0;
        LocationService.Address = "";
        GlobalValue.TAKE_PHOTO_DAKAR_RESULT = "";
        RxJavaHooks.setOnComputationScheduler(s -> lockedTimers);
        state().setNow(LocalDate.now().atTime(LocalTime.of(10, 0)));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
    }

    @After
    public void releaseTimers() {
        RxJavaHooks.reset();
    }

    /** Logs in and waits for the duty map. */
    protected HomeFragment openDutyTab(String phone) {
        Intent next = shadowOf(signIn(phone, "1234")).getNextStartedActivity();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainController.get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertNotNull("no duty tab", home);
        waitFor("the duty map", () -> home.getMDutyExecutorLocations$secol_app() != null);
        return home;
    }

    /** Waits until the map has been rebuilt from a new answer. */
    protected void waitForReload(DutyExecutorLocationAllBean before) {
        waitFor("the map to reload", () -> home.getMDutyExecutorLocations$secol_app() != before);
    }

    /**
     * Waits until the app has started the given screen. The starts of all screens are recorded
     * together; others (such as a permission request) are passed over.
     */
    protected Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen the app has started, created and shown. */
    protected <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The next screen the app started for a result, passing over system requests. */
    protected ShadowActivity.IntentForResult startedForResult() {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(main).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null) {
                return next;
            }
        }
        throw new AssertionError("nothing was started for a result");
    }

    /** Moves the test clock as the timers' time passes, and lets their work on the main thread run. */
    protected void pass(long seconds) {
        synchronized (timers) {
            timers.advanceTimeBy(seconds, TimeUnit.SECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The phone's position as a device reports it: the location service's fix and the map's dot. */
    protected void fix(double lat, double lng, float accuracy) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setAddress("杭州市下城区西湖文化广场");
        location.setErrorCode(0);
        Robolectric.buildService(LocationService.class).create().get().onLocationChanged(location);
        Location dot = new Location("gps");
        dot.setLatitude(lat);
        dot.setLongitude(lng);
        mapListener(AMap.OnMyLocationChangeListener.class).onMyLocationChange(dot);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a marker as the map does. */
    protected void tap(Marker marker) {
        mapListener(AMap.OnMarkerClickListener.class).onMarkerClick(marker);
        ShadowLooper.idleMainLooper();
    }

    protected View view(int id) {
        return home.getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The popup (sign or hand-over choices) shown last. */
    protected View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected MemberMapData member(String uid) {
        for (MemberMapData m : home.getMExecutorMembers$secol_app().values()) {
            if (uid.equals(m.getUid())) {
                return m;
            }
        }
        return null;
    }

    protected Marker markerOf(String uid) {
        for (Map.Entry<Marker, MemberMapData> e : home.getMExecutorMembers$secol_app().entrySet()) {
            if (uid.equals(e.getValue().getUid())) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The markers a member's duties put on the map whose tap data is of the given type. */
    protected <T> List<Marker> dutyMarkers(String uid, Class<T> type) {
        List<Marker> list = new ArrayList<>();
        for (DutyMapInfo duty : member(uid).getDutys()) {
            for (Marker m : duty.getPointMarkers()) {
                if (type.isInstance(m.getObject())) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Puts the phone on a Wi-Fi network. */
    protected void connectWifi(String ssid, String bssid) {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    /** A listener the fragment gave the map, where the map keeps it. */
    protected <T> T mapListener(Class<T> type) {
        AMap map = ((TextureMapView) view(R.id.map)).getMap();
        T found = find(map, type, 0, new IdentityHashMap<>());
        assertNotNull("the map holds no " + type.getSimpleName(), found);
        return found;
    }

    private static <T> T find(Object o, Class<T> type, int depth, IdentityHashMap<Object, Boolean> seen) {
        if (o == null || depth > 5 || seen.put(o, true) != null) {
            return null;
        }
        if (type.isInstance(o)) {
            return type.cast(o);
        }
        if (o instanceof Map) {
            o = ((Map<?, ?>) o).values();
        }
        if (o instanceof Iterable) {
            for (Object e : (Iterable<?>) o) {
                T found = find(e, type, depth + 1, seen);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        if (!o.getClass().getName().startsWith("com.amap") && !o.getClass().getName().startsWith("com.autonavi")) {
            return null;
        }
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType().isPrimitive() || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    T found = find(f.get(o), type, depth + 1, seen);
                    if (found != null) {
                        return found;
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a field the runtime keeps closed holds no listener
                }
            }
        }
        return null;
    }
}
