/*
 * Common contract for constants identified by an int id returned from getId.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public interface iNumericConst {
    int getId();
}
