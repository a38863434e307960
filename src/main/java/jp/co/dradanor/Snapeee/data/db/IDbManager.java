/*
 * Contract for the database managers: open before use, insert and delete taking an object of any
 * type, and close to release.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.Context;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface IDbManager {
	
	
	public void open(Context ctx) throws SnpException;
	public void close() ;
	public <T> void insert(T obj) throws SnpException ;
	public <T> void delete(T obj) throws SnpException ;
	
}
