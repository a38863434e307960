package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account jobs, each from the app's start against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    @Test
    public void registerReachesHome() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        assertTrue(home instanceof HostActivity);
    }
}
