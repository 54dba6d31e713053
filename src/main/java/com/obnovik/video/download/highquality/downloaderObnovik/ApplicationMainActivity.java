/*
 * Shows the application_main screen without a title bar and sends its buttons' clicks to one
 * handler, where pressing the view with id vimeo_btn opens SsStartActivityuneedapps. The fields
 * are filled in onCreate after setContentView, because findViewById only finds views once that
 * layout is set.
 */
package com.obnovik.video.download.highquality.downloaderObnovik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsStartActivityuneedapps;

public class ApplicationMainActivity extends Activity implements
		View.OnClickListener {
	
	Button btn_cuter;
	
	
	Button fb_btn,vimeo_btn,share_btn;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; the platform throws if a window
		// feature is requested after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.application_main);

		 fb_btn = (Button) findViewById(R.id.fb_btn);
		
		 btn_cuter = (Button) findViewById(R.id.vdo_cuter);
		
		 
		 
		fb_btn.setOnClickListener(this);
	
		btn_cuter.setOnClickListener(this);

		
		vimeo_btn = (Button)findViewById(R.id.vimeo_btn);
		vimeo_btn.setOnClickListener(this);
	
	}

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vimeo_btn:
			startActivity(new Intent(ApplicationMainActivity.this,
					SsStartActivityuneedapps.class));
			break;

		}

	}

}
