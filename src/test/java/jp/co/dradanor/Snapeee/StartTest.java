/*
 * Checks the launcher's start screen: the launch must land on SplashActivity showing
 * SplashFragment, and each of the two buttons must swap the fragment in the splash_content
 * container for the log-in or the register fragment.
 */
package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.LoginFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.RegisterFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SplashFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher shows the chooser, whose buttons open log-in and register. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    @Test
    public void chooserOpensLoginAndRegister() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof SplashActivity);
        assertTrue(shown(activity) instanceof SplashFragment);

        activity.findViewById(R.id.splash_login_button).performClick();
        // A fragment transaction is committed asynchronously, so the main looper has to run before
        // findFragmentById sees the new fragment.
        AppHost.idle(500);
        assertTrue(shown(activity) instanceof LoginFragment);

        activity.onBackPressed();
        // A fresh launcher activity is built for the register half, rather than relying on the
        // back press to bring the chooser back.
        activity = AppHost.launch();
        activity.findViewById(R.id.splash_register_button).performClick();
        AppHost.idle(500);
        assertTrue(shown(activity) instanceof RegisterFragment);
    }

    static Object shown(Activity activity) {
        // This gives null when the container holds no fragment, and then every instanceof check
        // above is false; an activity that is not a FragmentActivity throws ClassCastException
        // here.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.splash_content);
    }
}
