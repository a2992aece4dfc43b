package cn.welverex.commom.net;

import java.io.IOException;

/**
 * A reply whose envelope code is not a success, with the server's code and message.
 */
public class ErrorResponseException extends IOException {
    private final int code;

    public ErrorResponseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
