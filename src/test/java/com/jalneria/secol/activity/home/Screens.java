package com.jalneria.secol.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalneria.secol.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.State;

/** Ways to drive the task, schedule and map screens as a user would. */
public final class Screens {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private Screens() {
    }

    /** The view of page i of a pager of fragments. */
    public static View page(ViewPager pager, int i) {
        // Throws ClassCastException unless the pager's adapter is a FragmentPagerAdapter, and
        // yields null if that fragment has no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Taps a shown view; ButterKnife takes a next click only after the main looper has run, as after a frame. */
    public static void tap(View view) {
        // Runs what is already posted first, so the previous click's re-enable has happened before
        // this tap.
        ShadowLooper.idleMainLooper();
        // Fails fast on a hidden view instead of clicking something a user could not reach.
        assertTrue("not on screen: " + view, view.isShown());
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays a view out on a phone-sized screen, so lists make their rows. */
    public static void layout(View view) {
        // EXACTLY specs give the list a fixed 1080×1920 size; an unmeasured list has no height and
        // builds no rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Whether the view or one inside it shows the given text (on screen or not). */
    public static boolean hasText(View view, String text) {
        // The match is on the whole text, not a part of it; contentEquals also accepts spanned
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a leaf view never enters it; the
        // search is depth-first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row at the given position of a list or grid. */
    public static void tapRow(AbsListView list, int position) {
        // The row is built fresh, with a null convertView, and is not attached to the list.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row with the given text in the list of the popup window shown last. */
    public static void pickInPopup(String text) {
        // Only the popup shown last is searched; its list must have the id lv_items.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_items);
        // The first row holding the text wins; later matches are ignored.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no '" + text + "' in the popup");
    }

    /** Hands the result the child screen set back to the screen that started it for a result. */
    public static void deliverResult(Activity from, Activity child) {
        // This consumes the next started-for-result request, so call it once per child that was
        // started.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The last request the server answered whose path ends with the given name. */
    public static State.RequestRecord lastRequest(State state, String endpoint) {
        // Keeps the last match in the server's order; the suffix test ignores case.
        State.RequestRecord last = null;
        for (State.RequestRecord r : state.requests()) {
            if (r.path.toLowerCase().endsWith(endpoint.toLowerCase())) {
                last = r;
            }
        }
        assertNotNull("no request to " + endpoint, last);
        return last;
    }

    /**
     * Answers the camera the activity started last as the camera app does: writes a photo to the
     * file the app gave it (its file provider shares the cache folder) and returns RESULT_OK.
     */
    public static void answerCamera(Activity activity) throws Exception {
        // Consumes the next started-for-result request, which must be the capture intent.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64×48 solid-colour JPEG at quality 90 is enough for the app to find and upload a real
        // image file.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        // Only the Uri's last segment is used: the file goes straight into the external cache
        // folder.
        try (OutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The listener of the given type the map SDK keeps for the screen: the map is drawn natively,
     * so a test hands taps and positions to the listeners the app registered.
     */
    public static <T> T mapListener(Object map, Class<T> type) {
        // The first match in breadth-first order from the map object.
        List<T> found = onMap(map, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " registered with the map");
        }
        return found.get(0);
    }

    /** Every object of the given type that the map SDK holds for the screen (markers, listeners). */
    public static <T> List<T> onMap(Object map, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Identity, not equals, so cycles end and distinct but equal objects are each visited.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        ArrayDeque<Object> queue = new ArrayDeque<>(List.of(map));
        while (!queue.isEmpty()) {
            Object o = queue.poll();
            if (!seen.add(o)) {
                continue;
            }
            if (type.isInstance(o)) {
                found.add(type.cast(o));
                // A match is collected but not searched inside.
                continue;
            }
            List<Object> next = new ArrayList<>();
            Class<?> c = o.getClass();
            // Primitive arrays are left out because they cannot be cast to Object[] and hold no
            // objects.
            if (c.isArray() && !c.getComponentType().isPrimitive()) {
                Collections.addAll(next, (Object[]) o);
            } else if (o instanceof Collection) {
                next.addAll((Collection<?>) o);
            } else if (o instanceof Map) {
                // Both keys and values are walked, as listeners may sit on either side.
                next.addAll(((Map<?, ?>) o).keySet());
                next.addAll(((Map<?, ?>) o).values());
            } else if (c.getName().startsWith("com.amap") || c.getName().startsWith("com.autonavi")) {
                // Fields declared by superclasses are read as well, stopping before Object.
                for (; c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Static fields are skipped so shared globals are not walked; primitive
                        // fields hold no objects.
                        if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                            try {
                                f.setAccessible(true);
                                next.add(f.get(o));
                            } catch (RuntimeException | IllegalAccessException e) {
                                // a field the module system hides: skip it
                            }
                        }
                    }
                }
            }
            // Nulls must be dropped because ArrayDeque rejects null elements.
            next.removeIf(java.util.Objects::isNull);
            queue.addAll(next);
        }
        return found;
    }
}
