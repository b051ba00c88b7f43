package com.selviza.appbackup.v2.models;

import java.io.Serializable;

/**
 * A document of the "my_plans" collection: the cloud space of a plan, in megabytes.
 */
public class MyPlan implements Serializable {

    private Long allocated_space;

    public MyPlan() {
    }

    public Long getAllocated_space() {
        return allocated_space;
    }

    public void setAllocated_space(Long allocated_space) {
        this.allocated_space = allocated_space;
    }
}
