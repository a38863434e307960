/*
 * Groups the pieces of a twitter4j OAuth exchange: the authorization object given at construction,
 * and the request token and verifier. Those two stay null until their setters are called.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import twitter4j.auth.OAuthAuthorization;
import twitter4j.auth.RequestToken;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TwitterKey {

	private RequestToken requestToken;
	/**
	 * The field name is spelled as it stands, and the getter and setter names follow it.
	 */
	private String verifer;
	private OAuthAuthorization oAuth;
	
	public TwitterKey(OAuthAuthorization oAuth) {
		this.oAuth = oAuth;
	}
	
	public RequestToken getRequestToken() {
		return requestToken;
	}
	
	public void setRequestToken(RequestToken requestToken) {
		this.requestToken = requestToken;
	}
	
	public OAuthAuthorization getoAuth() {
		return oAuth;
	}
	
	public void setoAuth(OAuthAuthorization oAuth) {
		this.oAuth = oAuth;
	}
	
	public String getVerifer() {
		return verifer;
	}
	
	public void setVerifer(String verifer) {
		this.verifer = verifer;
	}
}
