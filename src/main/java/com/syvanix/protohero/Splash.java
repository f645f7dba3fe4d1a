package com.syvanix.protohero;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;

import com.androidquery.AQuery;

public class Splash extends Activity{
	AnimationDrawable aniDrawable;
	/**
	 * clickImage clears this so the delayed thread does not open the making screen a second time.
	 */
	boolean flag = true;
	AQuery aq = null;
	
	public void clickImage(){
		flag = false;
		moveMenu();
	}
	public void moveMenu(){
		final Intent intent = new Intent(this, Making.class);
		startActivityForResult(intent, 0);
		// Finishing the splash keeps Back from returning to it.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.splash);
		 aq = new AQuery(this);
		 aq.id(R.id.splashImage).clicked(this, "clickImage");
		 DelayThread delayThread = new DelayThread();
		 delayThread.start();	
	}
	// Opens the making screen after a delay unless the user already moved on
	class DelayThread extends Thread {
		 public void run() {
		  // Sleeps 3 seconds on this worker thread, not the UI thread.
		  SystemClock.sleep(3000);
		  
		  // Checked on the UI thread, after any tap or Back, which finish the splash.
		  runOnUiThread(new Runnable() {
			  public void run() {
				  if(flag && !isFinishing())
					  moveMenu();
			  }
		  });
		 }
	}
}
