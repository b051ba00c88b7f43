/*
 * Holds network timeouts of 30,000 ms (30 s) each, plus an API key constant; the private
 * constructor stops other classes from creating instances.
 */
package com.selviza.appbackup.v2.repository.network;

/**
 * Holder class for constants.
 */
public class ApiConstants {
    public static final String API_KEY = "";

    // Milliseconds
    public static final long CONNECT_TIMEOUT = 30000;
    public static final long WRITE_TIMEOUT = 30000;
    public static final long READ_TIMEOUT = 30000;

    private ApiConstants() {
    }
}
