/*
 * Lets the user dress a character and save it as an image. onCreate binds the views and routes
 * every button but help to the one onClick, which does the work. The man and girl buttons swap the
 * base figure in the character frame and show one panel of clothing buttons. Each clothing button
 * steps through its own drawable array and sets that image on the shared hair, body or shoes view.
 * The ok button renders the frame, with its overlays, to a JPEG file on external storage.
 */
package com.syvanix.protohero;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

public class Making extends Activity implements View.OnClickListener { 
	private static final String TAG = "Making";
	/**
	 * Current position in whichever drawable array was last used. All six clothing buttons share
	 * it, so switching category carries on from the old number.
	 */
	int i;

	/**
	 * Character frame: its background is the base figure, its child views hold hair, body and
	 * shoes, and it is what gets captured.
	 */
	FrameLayout imgs = null;		
	LinearLayout gimgs = null;
	LinearLayout mimgs = null;
	ImageView himg=null,bimg=null,simg=null,aimg = null;
	
	Button man,girl,man_hair,man_body,man_shoes,ok,girl_hair,girl_body,girl_shoes;
	
	/**
	 * Each array is the cycle order for one clothing button; the lengths differ (13, 9, 10, 10,
	 * 10, 9), so each branch checks against its own array.
	 */
	int[] womanhairImgs = {R.drawable.womanhair1,R.drawable.womanhair2,R.drawable.womanhair3,R.drawable.womanhair4,R.drawable.womanhair5,R.drawable.womanhair6,R.drawable.womanhair7,R.drawable.womanhair8,R.drawable.womanhair9, R.drawable.womanhair10, R.drawable.womanhair11, R.drawable.womanhair12, R.drawable.womanhair13};
	int[] womanbodyImgs = {R.drawable.womanbody1, R.drawable.womanbody2, R.drawable.womanbody3, R.drawable.womanbody4, R.drawable.womanbody5, R.drawable.womanbody6, R.drawable.womanbody7, R.drawable.womanbody8, R.drawable.womanbody9};
	int[] womanshoes = {R.drawable.womanshoes1, R.drawable.womanshoes2, R.drawable.womanshoes3, R.drawable.womanshoes4, R.drawable.womanshoes5, R.drawable.womanshoes6,R.drawable.womanshoes7, R.drawable.womanshoes8, R.drawable.womanshoes9, R.drawable.womanshoes10};
	int[] manhairImgs = {R.drawable.manhair1,R.drawable.manhair2,R.drawable.manhair3,R.drawable.manhair4,R.drawable.manhair5,R.drawable.manhair6,R.drawable.manhair7,R.drawable.manhair8,R.drawable.manhair9, R.drawable.manhair10};
	int[] manbodyImgs = {R.drawable.manbody1, R.drawable.manbody2, R.drawable.manbody3, R.drawable.manbody4, R.drawable.manbody5, R.drawable.manbody6, R.drawable.manbody7, R.drawable.manbody8, R.drawable.manbody9, R.drawable.manbody10};
	int[] manshoes = {R.drawable.manshoes1, R.drawable.manshoes2, R.drawable.manshoes3, R.drawable.manshoes4, R.drawable.manshoes5, R.drawable.manshoes6, R.drawable.manshoes7, R.drawable.manshoes8, R.drawable.manshoes9};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.making);
		
		himg = findViewById(R.id.hairView);
		bimg = findViewById(R.id.bodyView);
		simg = findViewById(R.id.shoesView);
		imgs = findViewById(R.id.character);
		gimgs = findViewById(R.id.GirlLayout);
		mimgs = findViewById(R.id.ManLayout);
		man = findViewById(R.id.man);
		girl = findViewById(R.id.girl);
		man_hair = findViewById(R.id.man_hair);
		man_body = findViewById(R.id.man_body);
		man_shoes = findViewById(R.id.man_shoes);
		ok = findViewById(R.id.ok);
		
		girl_hair = findViewById(R.id.girl_hair);
		girl_body = findViewById(R.id.girl_body);
		girl_shoes = findViewById(R.id.girl_shoes);
		
	
		
		man.setOnClickListener(this);
		girl.setOnClickListener(this);
		man_hair.setOnClickListener(this);
		man_body.setOnClickListener(this);
		man_shoes.setOnClickListener(this);
		ok.setOnClickListener(this);
		
		
		girl_hair.setOnClickListener(this);
		girl_body.setOnClickListener(this);
		girl_shoes.setOnClickListener(this);
		Button button = findViewById(R.id.help);
		// The help button has its own listener. Its close button's handler is empty because a
		// dialog button already dismisses the dialog.
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder d = new AlertDialog.Builder(Making.this);
				d.setIcon(R.drawable.cm_launcher);
				d.setTitle("목원대 앱 테스트");
				d.setMessage("디자이너 \n 김가나, 이다라 \n개발자 \n 박마바");
				d.setNeutralButton("닫기",new DialogInterface.OnClickListener(){
					@Override 
				    public void onClick(DialogInterface dialog, int item){
				    	
				    }
			});
                d.show();
			}
		});
	
		
		
	}

	@Override
	public void onClick(View v){
		
		// Changing gender swaps only the base figure and the visible button panel. The hair, body
		// and shoes views keep whatever was last picked.
		if(v==man){
			imgs.setBackgroundResource(R.drawable.man);
			mimgs.setVisibility(View.VISIBLE);
			gimgs.setVisibility(View.GONE);
			
		}
		if(v==girl){
			imgs.setBackgroundResource(R.drawable.woman);
			mimgs.setVisibility(View.GONE);
			gimgs.setVisibility(View.VISIBLE);
		}
		if(v==man_hair){
			// Advances while a next entry exists, else wraps to 0. For example, with i at 9 on the
			// 10 man hair images, 10 < 10 fails and i becomes 0. Since the test uses the current
			// array, a value left high by a longer array also resets. A first press after start
			// shows index 1, not 0.
			if(i+1<manhairImgs.length){
				++i;
			}else{
				i= 0;
			}
		
			himg.setImageResource(manhairImgs[i]);
			
			
		}
		
		else if(v==man_body){
			if(i+1<manbodyImgs.length){
				++i;
			}else{
				i= 0;
			}
			
			bimg.setImageResource(manbodyImgs[i]);
		
			
			
		}
		else if(v==man_shoes){
			if(i+1<manshoes.length){
				++i;
			}else{
				i= 0;
			}
			
			simg.setImageResource(manshoes[i]);
	
			
			
		}
		else if(v==girl_hair){ 	
			if(i+1<womanhairImgs.length){ 
				++i; 
			}else{
				i= 0; 
			}
		
			himg.setImageResource(womanhairImgs[i]); 
		
		}
		else if(v==girl_body){ 	
			if(i+1<womanbodyImgs.length){ 
				++i; 
			}else{
				i= 0; 
			}
			
			bimg.setImageResource(womanbodyImgs[i]); 
		
		}
		else if(v==girl_shoes){ 	
			if(i+1<womanshoes.length){ 
				++i; 
			}else{
				i= 0; 
			}
			simg.setImageResource(womanshoes[i]); 
		
		}
		
		else if(v==ok){
			
			
			Log.v(TAG, "snapshot");
			
			// Save the composed character as a JPEG on external storage
			imgs.buildDrawingCache();
			// The cache is the frame drawn as shown: the background plus its three overlay images.
			Bitmap captureView = imgs.getDrawingCache();
	
			try {
	              // Fixed file name, so each capture replaces the last one.
	              FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory()
	            		.toString()  + "/capture.jpeg");
	              captureView.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	              fos.close();
	              Toast.makeText(getApplicationContext(), "Captured!", Toast.LENGTH_LONG).show();
	        } catch (IOException e) {
	              // On failure only the stack trace is printed, and no toast is shown.
	              e.printStackTrace();
	        }
			
			
		}
		
		
		
	}
}
