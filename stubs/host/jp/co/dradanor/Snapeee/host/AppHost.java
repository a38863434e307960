/*
 * Host stand-in: Robolectric is this app's Android host here. AppHost starts the API server
 * replacement, points the app at it (the system properties that AccessPoint and twitter4j read),
 * launches the manifest's launcher activity through the real SnapeeeApplication and draws what a
 * screen shows.
 */
package jp.co.dradanor.Snapeee.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Supplier;

import jp.co.dradanor.Snapeee.stub.ApiServer;

import org.robolectric.Robolectric;

public final class AppHost {

    private AppHost() {
    }

    /** Starts the server replacement on the port (0: a free one) and points the app (and twitter4j) at it. */
    public static int startServer(int port) throws IOException {
        int bound = ApiServer.start(port);
        String base = "http://127.0.0.1:" + bound;
        System.setProperty("snapeee.api.url", base + "/v2/");
        System.setProperty("snapeee.deco.url", base + "/shop?");
        System.setProperty("snapeee.actionlog.url", base + "/app/");
        // twitter4j's OAuth steps (TwitterLoginPresenter) go to the server's Twitter stand-in; its
        // ConfigurationContext reads them once, when the app first signs in with Twitter
        System.setProperty("twitter4j.oauth.requestTokenURL", base + "/twitter/oauth/request_token");
        System.setProperty("twitter4j.oauth.authorizationURL", base + "/twitter/oauth/authorize");
        System.setProperty("twitter4j.oauth.accessTokenURL", base + "/twitter/oauth/access_token");
        return bound;
    }

    /** Launches the activity that the manifest declares as the launcher, as a user's tap would. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        idle(2000);
        return activity;
    }

    /** Runs what the main looper has due in the next millis (animations, posted work). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, running the main looper, until the condition gives a value (not null or false), as the
     * app's background calls to the server answer.
     */
    public static <T> T waitFor(Supplier<T> condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle(10);
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the activity that `from` starts next and opens it as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity(), 60000);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1000);
        return activity;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
