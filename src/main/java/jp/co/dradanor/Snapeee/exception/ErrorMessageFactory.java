/*
 * Turns an SnpException into a user-facing message. create first logs the exception's error code,
 * message and any cause as one error entry. It then maps the error code to a localized string
 * resource, filling format arguments from the exception's integer placeholder list where the
 * resource needs them. Most placeholders are resource ids resolved to text first; some are passed
 * through as plain numbers. Codes without their own branch fall back to the generic error string.
 */
package jp.co.dradanor.Snapeee.exception;

import android.content.Context;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * バックエンドから返却されたレスポンスのエラーコードによって表示するメッセージを動的に変更する為のクラス
 */
public class ErrorMessageFactory {

    private static final String TAG = ErrorMessageFactory.class.getSimpleName();

    /**
     * 空のコンストラクト
     */
    private ErrorMessageFactory() {
    }

    /**
     * エラー内容によって表示内容を返すファクトリーメソッド
     */
    public static String create(Context context, SnpException ex) {

        // The log text is built and written before the lookup, so the code, message and cause are
        // recorded even if resolving a resource below throws.
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("SnpErrorCode: ")
                .append(ex.getErrorCode())
                .append("\n")
                .append("ErrorMessage: ")
                .append(ex.getMessage());

        // SnpException returns its stored cause, which is null for constructors that take no
        // Throwable, so this line appears only when a cause was given.
        if (ex.getCause() != null) {
            sbuf.append("\n")
                    .append("Throwable: ")
                    .append(ex.getCause());
        }
        errorLog(sbuf.toString());

        String message = "";
        // getErrorCode returns the id of the exception's SnpErrorCode, and valueOfId maps it back
        // to the enum; the exception must carry an error code, since getErrorCode reads it through
        // errorCode.getId().
        switch (SnpErrorCode.valueOfId(ex.getErrorCode())) {
            case AUTH_INVALID_USER: // invalid user
                message = context.getResources().getString(R.string.error_invalid_userid);
                break;
            case AUTH_PASSWORD: // invalid password
                message = context.getResources().getString(R.string.error_invalid_password);
                break;
            case AUTH_APP_VERSION:
                message = context.getResources().getString(R.string.error_invalid_app_version);
                break;
            case AUTH_DUPLICATE_USER: // Duplicate user name
                message = context.getResources().getString(R.string.error_username_exist);
                break;
            case SNS_SETTING: // invalid sns key
                // The first placeholder is inserted as a raw integer rather than resolved as a
                // resource id, and the list must hold at least one entry; exceptions built without
                // placeholders have a null list.
                message = context.getResources().getString(R.string.error_sns_setting, ex.getPlaceHolderList().get(0));
                break;
            case SNS_TOKEN: // invalid sns token
                message = context.getResources().getString(R.string.error_sns_token, ex.getPlaceHolderList().get(0));
                break;
            case SNS_SERVER_NO_RESPONCE: // not reach to sns server.
                message = context.getResources().getString(R.string.error_no_server_response);
                break;
            case INVALID_SNAP: // invalid snap
                message = context.getResources().getString(R.string.error_invalid_snap);
                break;
            case REQUIRED_PARAMETER: // 必須項目抜け
                // Only this branch and ALPAH_NUMERIC check for a null list; without placeholders
                // the generic error text is shown instead.
                if (ex.getPlaceHolderList() != null) {
                    message = context.getResources().getString(R.string.error_required_parameter,
                            context.getResources().getString(ex.getPlaceHolderList().get(0)));
                } else {
                    message = context.getResources().getString(R.string.error);
                }
                break;
            case INVALID_EMAIL: // Invalid email
                message = context.getResources().getString(R.string.error_invalid_email);
                break;
            case INVALID_URL: // Invalid URL
                // The first placeholder is a string resource id, resolved with context.getString
                // before it goes into the URL message.
                message = context.getResources().getString(R.string.error_invalid_url, context.getString(ex.getPlaceHolderList().get(0)));
                break;
            case CHARACTER_SIZE_TOO_LONG: // 「％s」は「％s」文字以内でご入力下さい。
                // Placeholder 0 is a resource id resolved to a label, and placeholder 1 is passed
                // as a number; placeholders {labelId, 20} give the too-long message filled with
                // that label's text and 20.
                message = context.getResources().getString(R.string.error_char_too_long, context.getResources().getString(ex.getPlaceHolderList().get(0)), ex.getPlaceHolderList().get(1));
                break;
            case ALPAH_NUMERIC: // Alphabet
                // A null list means no placeholders were supplied, so the alphabet message is
                // fetched without format arguments.
                if (ex.getPlaceHolderList() == null) {
                    message = context.getResources().getString(R.string.error_check_alphabet);
                } else {
                    message = context.getResources().getString(R.string.error_check_alphabet, context.getResources().getString(ex.getPlaceHolderList().get(0)));
                }
                break;
            case USER_BLOCK:
                message = context.getResources().getString(R.string.error_no_server_response);
                break;
            case FILE_SIZE: // File size
                message = context.getResources().getString(R.string.error_file_size);
                break;
            case FILE_UPLOAD: // File upload
                message = context.getResources().getString(R.string.error_file_upload);
                break;
            case INVALID_EXTENSION: // File extension
                message = context.getResources().getString(R.string.error_file_extension);
                break;
            case SERVICE_STOP: // Stop service
                message = context.getResources().getString(R.string.error_service_stop);
                break;
            case NETWORK: // Network
                message = context.getResources().getString(R.string.error_network);
                break;
            case POINT_SHORTAGE:
                message = context.getResources().getString(R.string.error_point_shortage);
                break;
            case NO_PICTGRAM:
                message = context.getResources().getString(R.string.error_input_pictgram, context.getString(ex.getPlaceHolderList().get(0)));
                break;
            case AUTH_INVALID_ACCOUNT:
                // No connect between snp account and sns account
                message = context.getResources().getString(R.string.error_invalid_account);
                break;
            default:
                message = context.getResources().getString(R.string.error);
                break;
        }

        return message;
    }

    /**
     * エラーログを出力する
     */
    private static void errorLog(String message) {
        AppLog.e(TAG, message);
    }

    /**
     * エラー内容をログ出力する
     *
     * @param message エラーメッセージ
     * @param th      エラー時Throwable
     * @param errCode エラーコード
     */
    private static void errorLog(String message, Throwable th, int errCode) {
        AppLog.e(TAG, "SnpErrorCode: " + String.valueOf(errCode));
        AppLog.e(TAG, "ErrorMessage:\n " + message);
        if (th != null) {
            AppLog.e(TAG, "Throwable: " + th.getMessage());
        }
    }
}
