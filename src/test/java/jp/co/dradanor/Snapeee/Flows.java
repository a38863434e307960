package jp.co.dradanor.Snapeee;

import android.app.Activity;
import android.widget.EditText;

import jp.co.dradanor.Snapeee.host.AppHost;

/** Steps that many jobs begin with, done through the app's own screens from its start. */
final class Flows {

    private Flows() {
    }

    /** From the launcher: registers a new account with the name and returns the home screen. */
    static Activity registerFromStart(String name) throws Exception {
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_register_button).performClick();
        AppHost.idle(500);
        ((EditText) splash.findViewById(R.id.regist_name_text)).setText(name);
        splash.findViewById(R.id.regist_button).performClick();
        return AppHost.next(splash);
    }
}
