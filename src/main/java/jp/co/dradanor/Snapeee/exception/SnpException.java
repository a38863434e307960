/*
 * Unchecked exception that carries an SnpErrorCode and optional integer placeholders along with
 * its message and cause, which ErrorMessageFactory reads to build user-facing text. Cause and
 * message live in its own fields, and getCause and getMessage return those fields rather than the
 * superclass values.
 */
package jp.co.dradanor.Snapeee.exception;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * アプリ内のExceptionをCatchする時のException.
 */
public class SnpException extends RuntimeException {

    private Throwable cause;

    /**
     * Null after the no-argument and Throwable-only constructors, even though the superclass
     * derives a message from the cause there.
     */
    private String message;

    private SnpErrorCode errorCode;

    /**
     * Set only by the varargs constructor; every other constructor leaves it null, and passing no
     * placeholders yields an empty list.
     */
    private List<Integer> placeHolderList;

    public SnpException() {
    }

    public SnpException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    public SnpException(final String message) {
        super(message);
        this.message = message;
    }

    public SnpException(final String message, final Throwable cause) {
        super(message, cause);
        this.cause = cause;
        this.message = message;
    }

    public SnpException(Throwable cause, final String message, final SnpErrorCode errorCode) {
        super(message, cause);
        this.cause = cause;
        this.message = message;
        this.errorCode = errorCode;
    }

    public SnpException(final Exception cause, final SnpErrorCode errorCode) {
        super(cause);
        this.cause = cause;
        this.message = "";
        this.errorCode = errorCode;
    }

    public SnpException(final String message, final SnpErrorCode errorCode) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }

    public SnpException(final String message, final SnpErrorCode errorCode, final int... placeholder) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;

        placeHolderList = new ArrayList<>();
        for (int i = 0; i < placeholder.length; i++) {
            placeHolderList.add(placeholder[i]);
        }
    }

    public SnpException(final SnpErrorCode errorCode) {
        super();
        this.message = "";
        this.errorCode = errorCode;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        // Reads the id through the stored enum, so the constructor used must have set errorCode.
        return errorCode.getId();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Integer> getPlaceHolderList() {
        return placeHolderList;
    }
}
