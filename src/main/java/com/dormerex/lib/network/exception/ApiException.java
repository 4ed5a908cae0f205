package com.dormerex.lib.network.exception;

/**
 * A failed request: the HTTP status, or -1 when no response arrived.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
