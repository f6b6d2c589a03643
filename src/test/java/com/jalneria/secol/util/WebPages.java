package com.jalneria.secol.util;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The page's side of a web screen (the pages themselves are not in this source): what the
 * WebView loaded last, and the calls a page makes into window.anbao; and the main screen's tabs
 * that show the pages.
 */
public final class WebPages {

    private WebPages() {
    }

    /** Selects a tab of the main screen as a user taps it; returns the fragment shown there. */
    public static <T extends Fragment> T openTab(MainActivity main, int index, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(index).select();
        // Fragment transactions from the tab change run only when the main looper is idled, so the
        // fragment search below would miss the new tab without this.
        ShadowLooper.idleMainLooper();
        // The first fragment of the requested type in the manager's list is returned, even if
        // another instance of that type exists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached when selecting the tab put no fragment of that type into the manager.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The URL the WebView loaded last, or the javascript: call last made into the page. */
    public static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /**
     * Calls window.anbao.method(args) as a page's script does: only a public method marked
     * {@link JavascriptInterface} with that name and number of arguments is reachable, the JS
     * values (Number, String, Boolean, null) are converted as the WebView's Java bridge converts
     * them, and the call runs on the bridge's own thread, where the WebView itself may not be
     * touched. A Java exception reaches the script as an error, here an AssertionError.
     */
    public static Object js(WebView view, String method, Object... args) {
        // The object the WebView registered under the name "anbao", which is the same name the
        // page's script uses.
        Object host = shadowOf(view).getJavascriptInterface("anbao");
        // getMethods lists only public methods, inherited ones included, which matches what a page
        // can reach.
        for (Method m : host.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Arguments are converted on the calling thread, before the bridge thread
                    // starts.
                    values[i] = toJava(args[i], m.getParameterTypes()[i]);
                }
                return onBridgeThread(() -> {
                    // The last URL and the reload count are taken before the call, so a loadUrl or
                    // reload made during it shows as a change below.
                    String url = loaded(view);
                    int reloads = shadowOf(view).getReloadInvocations();
                    Object result;
                    try {
                        result = m.invoke(host, values);
                    } catch (InvocationTargetException e) {
                        // The method's own exception is kept as the cause, so the test can see
                        // what the Java side threw.
                        throw new AssertionError("Java exception was raised during method invocation", e.getCause());
                    }
                    // Objects.equals handles a WebView that has loaded nothing yet, whose last URL
                    // is null.
                    if (!Objects.equals(url, loaded(view)) || reloads != shadowOf(view).getReloadInvocations()) {
                        throw new AssertionError("A WebView method was called on thread 'JavaBridge'. "
                                + "All WebView methods must be called on the same thread.");
                    }
                    return result;
                });
            }
        }
        // This covers a method that is missing, not public, not annotated, or called with the
        // wrong number of arguments.
        throw new AssertionError("a page cannot call anbao." + method + " with " + args.length + " arguments");
    }

    /**
     * The bridge's conversion: numbers to any primitive number type (integers truncated), to
     * String as their text; booleans only to boolean or String; strings only to String; to any
     * other class (Integer among them) every JS value arrives as null.
     */
    private static Object toJava(Object js, Class<?> type) {
        if (type == String.class) {
            // A whole number loses its fraction as text: 3.0 gives "3", while 2.5 stays "2.5".
            if (js instanceof Number && ((Number) js).doubleValue() == Math.rint(((Number) js).doubleValue())) {
                return String.valueOf(((Number) js).longValue());
            }
            return js == null ? null : String.valueOf(js);
        }
        // Boxed types such as Integer, and any other object type, arrive as null.
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            // Numbers, strings and null all give false.
            return js instanceof Boolean && (Boolean) js;
        }
        // A string, boolean or null gives 0 for every numeric type.
        double number = js instanceof Number ? ((Number) js).doubleValue() : 0;
        // Java narrowing applies: 2.9 gives 2, -2.9 gives -2, NaN gives 0, and values too large
        // for int or long clamp to MAX_VALUE. For byte and short the value goes through int first,
        // so 300.0 becomes (byte) 44.
        if (type == int.class) return (int) number;
        if (type == long.class) return (long) number;
        if (type == short.class) return (short) number;
        if (type == byte.class) return (byte) number;
        if (type == float.class) return (float) number;
        if (type == double.class) return number;
        // char is the only primitive left, because void cannot be a parameter type.
        return (char) number;
    }

    /** Runs the call on a thread of its own while the main thread waits, as a page's call does. */
    private static <T> T onBridgeThread(Callable<T> call) {
        // The thread is named JavaBridge, which matches the thread named in the WebView error
        // above. Each call gets a new thread, which is quit in finally.
        HandlerThread bridgeThread = new HandlerThread("JavaBridge");
        bridgeThread.start();
        FutureTask<T> task = new FutureTask<>(call);
        new Handler(bridgeThread.getLooper()).post(task);
        try {
            // The main thread is blocked here. A call that waits on the main thread therefore
            // fails after 15 s instead of hanging.
            T result = task.get(15, TimeUnit.SECONDS);
            // Work the call posted to the main thread runs now, so the test sees its effects as
            // soon as js returns.
            ShadowLooper.idleMainLooper();
            return result;
        } catch (ExecutionException e) {
            // AssertionErrors raised by the call itself are passed on unchanged. Any other
            // exception, for example from reflection, is wrapped.
            if (e.getCause() instanceof AssertionError) {
                throw (AssertionError) e.getCause();
            }
            throw new AssertionError(e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            throw new AssertionError("the bridge call did not return", e);
        } finally {
            // quitSafely does not interrupt a call that timed out. It only ends the looper once
            // the posted task has finished.
            bridgeThread.quitSafely();
        }
    }
}
