/*
 * HttpError fixed to status 408 with the message "Request timeout".
 */
package app.config2;

import http.HttpError;

public final class RequestTimeoutException extends HttpError {
    public RequestTimeoutException() {
        super(408, "Request timeout");
    }
}
