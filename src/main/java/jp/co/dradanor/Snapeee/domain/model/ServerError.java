/*
 * Keeps only the error code. Jackson sets it through setError_code, and callers read it as the
 * enum rather than as a number.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * Error body of the API ({"error_code": n, ...}); AbstractApi turns it into an SnpException.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerError {

    /**
     * Stays 0 when the body has no error_code key.
     */
    private int error_code;

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * The code as its SnpErrorCode; an unknown code gives OTHER.
     */
    public SnpErrorCode getErrorCode() {
        return SnpErrorCode.valueOfId(error_code);
    }
}
