/*
 * Mutable holder placing one PackLine into an ArrayAdapter row.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

public class PackLineWrapper {
    public PackLine packline;
}
