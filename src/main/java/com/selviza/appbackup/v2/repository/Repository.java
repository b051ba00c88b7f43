/*
 * Declares an empty public class that has no fields or methods.
 */
package com.selviza.appbackup.v2.repository;

public class Repository {
}
