/*
 * The app's start command under Robolectric (its host here): starts the API server replacement on
 * port 8080, launches the launcher activity through the real SnapeeeApplication and writes what the
 * screen shows to target/screenshots/start.png. Run: mvn -q test -Dtest=AppStart
 */
package jp.co.dradanor.Snapeee.host;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(8080);
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        System.out.println("start: " + AppHost.screenshot(activity, "target/screenshots/start.png"));
    }
}
