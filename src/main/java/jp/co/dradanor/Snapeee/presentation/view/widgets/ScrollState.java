/*
 * Three scroll states, STOP, UP and DOWN, with no data or behaviour of their own.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

public enum ScrollState {
    STOP, UP, DOWN
}
