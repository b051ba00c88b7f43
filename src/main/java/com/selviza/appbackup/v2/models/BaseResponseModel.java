package com.selviza.appbackup.v2.models;

/**
 * Holds the fields of every response. getData is a generic method of this non-generic class, so
 * it stays generic when read through a raw ResponseModel: the caller's target type picks the
 * type, and a wrong one fails with ClassCastException there.
 */
public abstract class BaseResponseModel {

    private Integer code;
    private String message;
    Object data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SuppressWarnings("unchecked")
    public <R> R getData() {
        return (R) data;
    }
}
