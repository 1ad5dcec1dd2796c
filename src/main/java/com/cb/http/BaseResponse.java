package com.cb.http;

/**
 * The envelope of every API answer: errorCode "0" is success, any other code carries errorMsg.
 */
public class BaseResponse<T> {
    private String errorCode;
    private String errorMsg;
    private T data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(errorCode);
    }
}
