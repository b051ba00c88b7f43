package com.calldorado.receivers.chain

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ads.ConfigChecker
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver

class RebootWorker(
    val context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams) {

    override fun doWork(): Result {

        handleReboot()

        // The result is always success, so WorkManager never retries this work.
        return Result.success()
    }

    private fun handleReboot() {
        StatsReceiver.broadcastSystemBoot(context)
        ConfigChecker().runProtectionFlow(context)
        val application = CalldoradoApplication.uk1(context)
        val configs = application.R4m()
        val configSection = configs.XOT()
        // The reboot intent is raised only when BH5() returns exactly 4.
        if (configSection.BH5() == 4) {
            CalldoradoApplication.Z6Z(context, "REBOOT_INTENT")
        }
    }

}
