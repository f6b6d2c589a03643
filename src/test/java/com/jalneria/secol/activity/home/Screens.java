package com.jalneria.secol.activity.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Ways to drive the task, schedule and map screens as a user would. */
public final class Screens {

    private Screens() {
    }

    /** The view of page i of a pager of fragments. */
    public static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Taps a view. ButterKnife ignores a second click until the main looper has run once, as a
     * user's next tap comes after a frame.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The last request the server answered whose path ends with the given name. */
    public static backend.State.RequestRecord lastRequest(backend.State state, String endpoint) {
        backend.State.RequestRecord last = null;
        for (backend.State.RequestRecord r : state.requests()) {
            if (r.path.toLowerCase().endsWith(endpoint.toLowerCase())) {
                last = r;
            }
        }
        assertNotNull("no request to " + endpoint, last);
        return last;
    }

    /** Lays a view out on a phone-sized screen, so lists make their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps the row with the given text in the list of the popup window shown last. */
    public static void pickInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            layout(row);
            if (hasText(row, text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no '" + text + "' in the popup");
    }

    /** Whether the view or one inside it shows the given text (shown on screen or not). */
    public static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row at the given position of a list view. */
    public static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Answers the camera the activity started last as the camera app would: writes a photo to
     * the file the app gave it and returns RESULT_OK.
     */
    public static void answerCamera(Activity activity) throws Exception {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction())) {
            throw new AssertionError("not the camera: " + started);
        }
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        // The app's file provider shares its cache folder: the file is named by the Uri's last part.
        java.io.File file = new java.io.File(activity.getExternalCacheDir(), output.getLastPathSegment());
        if (!file.exists()) {
            throw new AssertionError("the camera was given no file: " + output);
        }
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The listener of the given type that the map SDK keeps for the screen (the map itself is
     * drawn natively, so a test hands taps and positions to the listeners the app registered).
     */
    public static <T> T mapListener(Object map, Class<T> type) {
        java.util.List<T> found = onMap(map, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " registered with the map");
        }
        return found.get(0);
    }

    /** Every object of the given type that the map SDK holds for the screen (markers, listeners). */
    public static <T> java.util.List<T> onMap(Object map, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        ArrayDeque<Object> queue = new ArrayDeque<>();
        queue.add(map);
        while (!queue.isEmpty()) {
            Object o = queue.poll();
            if (!seen.add(o)) {
                continue;
            }
            if (type.isInstance(o)) {
                found.add(type.cast(o));
                continue;
            }
            Class<?> c = o.getClass();
            java.util.List<Object> next = new java.util.ArrayList<>();
            if (c.isArray()) {
                if (!c.getComponentType().isPrimitive()) {
                    Collections.addAll(next, (Object[]) o);
                }
            } else if (o instanceof java.util.Collection) {
                next.addAll((java.util.Collection<?>) o);
            } else if (o instanceof java.util.Map) {
                next.addAll(((java.util.Map<?, ?>) o).keySet());
                next.addAll(((java.util.Map<?, ?>) o).values());
            } else if (c.getName().startsWith("com.amap") || c.getName().startsWith("com.autonavi")) {
                for (; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                            continue;
                        }
                        try {
                            f.setAccessible(true);
                            next.add(f.get(o));
                        } catch (RuntimeException | IllegalAccessException e) {
                            // not reachable: skip
                        }
                    }
                }
            }
            for (Object item : next) {
                if (item != null) {
                    queue.add(item);
                }
            }
        }
        return found;
    }
}
