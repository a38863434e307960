/*
 * Holds one mutable PackLine reference in a public field, null until assigned.
 */
package jp.co.dradanor.Snapeee.domain.model.deco;

public class PackLineWrapper {

    public PackLine packline;

}
