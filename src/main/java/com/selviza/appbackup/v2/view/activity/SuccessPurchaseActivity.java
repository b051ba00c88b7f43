/*
 * Shows the screen after a purchase and, on creation, loads the backup list and passes any
 * non-empty list to JobService with a result receiver bound to this activity. A non-cancelable
 * progress dialog covers the screen until a response with code 200 arrives. The start button, the
 * action bar home item and the back key all go through onBackPressed, which opens
 * MenuChangeActivity and finishes this one.
 */
package com.selviza.appbackup.v2.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivitySuccessPurchaseBinding;
import com.selviza.appbackup.v2.service.JobService;
import com.selviza.appbackup.v2.service.ServiceResultReceiver;
import com.selviza.appbackup.v2.utils.FileHandling;

import java.util.List;

public class SuccessPurchaseActivity extends AppCompatActivity implements ServiceResultReceiver.Receiver {
    ActivitySuccessPurchaseBinding activitySuccessPurchaseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySuccessPurchaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_success_purchase);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Back to Home");
        activitySuccessPurchaseBinding.btnStartUploading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuccessPurchaseActivity.this.onBackPressed();
            }
        });
        // The Handler is created while onCreate runs on the main thread, so it binds to the main
        // looper.
        ServiceResultReceiver receiver = new ServiceResultReceiver(new Handler());
        receiver.setReceiver(this);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The dialog cannot be dismissed by the user with the back key or an outside tap.
        progressDialog.setCancelable(false);
        // Observed with this activity as owner, so updates are tied to its lifecycle.
        FileHandling.getBackups().observe(SuccessPurchaseActivity.this, responseModel -> {
            if (200 == responseModel.getCode()) {

                List aFileInfos = (List) responseModel.getData();
                progressDialog.dismiss();
                // An empty list, for example size 0, enqueues no work.
                if (aFileInfos.size() > 0) {
                    JobService.enqueueWork(this, receiver, (List) responseModel.getData());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MenuChangeActivity is opened explicitly so leaving this
        // screen always lands on the menu.
        Intent intent = new Intent(SuccessPurchaseActivity.this, MenuChangeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the back path, and the result still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }
}
