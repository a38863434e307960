/*
 * Holds one list row as three Snap slots, all null until filled; setRow may swap in an array of
 * any length.
 */
package jp.co.dradanor.Snapeee.domain.model;

/**
 * スナップリスト 1行分
 */
public class SnapRow {

    /**
     * スナップリスト 3件
     */
    private Snap[] row = new Snap[3];

    public Snap[] getRow() {
        return row;
    }

    public void setRow(Snap[] row) {
        this.row = row;
    }
}
