package com.soltavex.router.app.service;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.ActivityStackManager;

/**
 * Watches for the phone's network through a JobScheduler job: when a network is there, the top
 * screen refreshes its router connection (as the application's network callback does).
 * Starting the service, or invoke(component), schedules the job.
 */
public class JobConnectionService extends JobService {

    private static final String TAG = "JobConnectionService";
    private static final int JOB_ID = 1001;

    /** Schedules the network job for the service named by component. */
    public static void invoke(ComponentName component) {
        JobScheduler scheduler = (JobScheduler) TenApplication.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, component)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        invoke(new ComponentName(this, JobConnectionService.class));
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtil.i(TAG, "network available");
        final Activity top = ActivityStackManager.getTheLastActvity();
        if (top instanceof BaseActivity && Utils.isNeedFresh()) {
            top.runOnUiThread(() -> ((BaseActivity) top).reFreshActivity(true));
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
