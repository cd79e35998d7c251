/*
 * AppException subtype adding no state; each constructor passes the message and optional cause
 * straight to the superclass.
 */
package exception;

import errors.AppException;

public class LookupException extends AppException {
    public LookupException(String detailMessage) {
        super(detailMessage);
    }

    public LookupException(String detailMessage, Exception cause) {
        super(detailMessage, cause);
    }
}
