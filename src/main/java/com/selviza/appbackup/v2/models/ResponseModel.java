package com.selviza.appbackup.v2.models;

/**
 * Result handed from the repositories and utils to the screens: a code (200 success, 300 not
 * found, 404 and 500 failures), a message and the data of type T.
 */
public class ResponseModel<T> extends BaseResponseModel {

    public void setData(T data) {
        this.data = data;
    }
}
