package com.selviza.appbackup;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Test code only: the system's job queue (registered for every test in robolectric.properties, since
 * JobIntentService keeps its scheduler for the whole run). Robolectric's keeps no work, so this keeps
 * what each job is given, and a test plays the system running it. The list outlives a test: a test
 * that reads it empties it first.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueuedJobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    public static final List<Intent> work = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        work.add(item.getIntent());
        return super.enqueue(job, item);
    }

    /** Runs the oldest queued work in a new instance of the service, as the system would. */
    public static void runNext(Class<? extends JobIntentService> service) throws Exception {
        JobIntentService instance = Robolectric.buildService(service).create().get();
        Method handle = service.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(instance, work.remove(0));
    }
}
