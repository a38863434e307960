/*
 * Contract for account operations: login, registration with photo bytes, credential and
 * notification edits, SNS linking and withdrawal. Every method throws SnpException, and most take
 * Params and return Initialization.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Token;
import jp.co.dradanor.Snapeee.domain.model.TokenUri;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface AuthRepository {

	Initialization login(Params params) throws SnpException;

	Initialization editUserIdPassword(Params params) throws SnpException;

	Initialization initialize(Params params) throws SnpException;

	Initialization updateRegistrationId(Params params) throws SnpException;

	Initialization snsLogin(Params params) throws SnpException;

	Initialization editNotification(Params params) throws SnpException;

	Initialization regist(Params params, byte[] photoData) throws SnpException;

	TokenUri getTokenUri(Params params) throws SnpException;

	/**
	 * Takes a URL instead of Params and returns the token as a plain String, unlike postToken,
	 * which returns a Token.
	 */
	String getAccessToken(String url) throws SnpException;

	Token postToken(String url, Params params) throws SnpException;

	ConsumerKey getConsumerKey(Params params) throws SnpException;

	/**
	 * updateSns and deleteSns return the User rather than an Initialization.
	 */
	User updateSns(Params params) throws SnpException;

	User deleteSns(Params params) throws SnpException;

	Initialization editUserId(Params params) throws SnpException;

	Initialization editPassword(Params params) throws SnpException;

	/**
	 * withdraw is the only method here that returns Result.
	 */
	Result withdraw(Params params) throws SnpException;

}
