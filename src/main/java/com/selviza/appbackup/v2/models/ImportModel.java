package com.selviza.appbackup.v2.models;

/**
 * The result of an import task. The counts reach the screen through the task's listener.
 */
public class ImportModel {
}
