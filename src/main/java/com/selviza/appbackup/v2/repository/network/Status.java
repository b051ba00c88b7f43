package com.selviza.appbackup.v2.repository.network;

/**
 * Status of a resource that is provided to the UI.
 */
public enum Status {
    /**
     * Declaration order fixes ordinal(): SUCCESS is 0, ERROR is 1 and LOADING is 2.
     */
    SUCCESS,
    ERROR,
    LOADING
}
