/*
 * Holds logging API paths relative to the API base, each returned by getId.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum LogApiUrl implements iCharacterConst {

    ARRANGE("log/arrange"),
    LINK("log/link"),
    CANPAIGN("log/campaign_transition_log"),
    ;

    private String id;


    private LogApiUrl(String api) {
        this.id = api;
    }

    public String getId() {
        return this.id;
    }

}
