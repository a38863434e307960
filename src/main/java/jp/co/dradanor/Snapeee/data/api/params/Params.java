/*
 * A request parameter map keyed by RequestParameter that stores every value as a string.
 * setBaseParams fills in the entries shared across requests from HostUser and App, using their
 * values at the moment it is called.
 */
package jp.co.dradanor.Snapeee.data.api.params;

import java.util.HashMap;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class Params extends HashMap<RequestParameter, String> {
    private static final long serialVersionUID = 1L;

    /**
     * A String argument binds to the more specific inherited put, so only non-String values pass
     * through here. String.valueOf turns them into text: 20 becomes "20", and a null reference
     * becomes "null".
     */
    public void put(RequestParameter key, Object val) {
        super.put(key, String.valueOf(val));
    }

    public void setBaseParams() {
        put(RequestParameter.AUTH_TOKEN, HostUser.AUTHTOKEN);
        //　android固有の設定
        put(RequestParameter.LANG_CD, App.LANGUAGE);
        put(RequestParameter.APP_VERSION, App.VERSION);
        put(RequestParameter.IDENTIFIRE, App.IDENTIFIER);
        put(RequestParameter.COUNTRY, App.COUNTRY);
        put(RequestParameter.APPID, 20);
        // REQUEST_USERSEQ and USERSEQ both receive HostUser.USERSEQ.
        put(RequestParameter.REQUEST_USERSEQ, HostUser.USERSEQ);
        put(RequestParameter.USERSEQ, HostUser.USERSEQ);
    }

    @Override
    public String toString() {
        return "";
    }
}
