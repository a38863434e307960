package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    @Test
    public void registerReachesHome() throws Exception {
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_register_button).performClick();
        AppHost.idle(500);
        ((EditText) splash.findViewById(R.id.regist_name_text)).setText("Hanako");
        splash.findViewById(R.id.regist_button).performClick();
        Activity home = AppHost.next(splash);
        assertTrue(home instanceof HostActivity);
    }
}
