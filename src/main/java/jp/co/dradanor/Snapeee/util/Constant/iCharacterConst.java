/*
 * Common contract for constants identified by a string id, such as API paths.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public interface iCharacterConst {
    String getId();
}
