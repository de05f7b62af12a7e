package com.dradedex.dict.hanviet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.UnzipTask;

/**
 * First run: sets the dictionary database up from the app's assets while a progress bar runs,
 * then opens MainActivity.
 */
public class DownloadActivity extends AppCompatActivity {

	public ProgressBar progressBar;
	public TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		statusText = (TextView) findViewById(R.id.statusText);
		new UnzipTask(this).execute();
	}
}
