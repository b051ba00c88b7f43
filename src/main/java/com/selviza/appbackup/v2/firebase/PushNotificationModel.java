package com.selviza.appbackup.v2.firebase;

import java.io.Serializable;

/**
 * A push message handed to MenuChangeActivity in its "data" extra. type is "buy_now", "blog" or
 * "rate"; a blog message carries the page in blog_url.
 */
public class PushNotificationModel implements Serializable {

    private String type;
    private String blog_url;
    private String title;

    public String getType() {
        return type;
    }

    public String getBlog_url() {
        return blog_url;
    }

    public String getTitle() {
        return title;
    }
}
