/*
 * Intro pager screen: it builds four pages from layouts, serves them to a ViewPager through
 * ViewpagerAdapter, and opens the main menu when the start handler runs. Page views go to Umeng
 * analytics only when AppConfig enables analytics.
 */
package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Viewpager extends Activity {
	private ViewPager pager;
	/**
	 * Package-visible so ViewpagerAdapter can read it; it must be filled before the adapter is
	 * set, because the adapter reads this list live for its count and pages.
	 */
	ArrayList<View> views;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_viewpager);
		 pager=(ViewPager) findViewById(R.id.viewpager);
		    LayoutInflater inflater=LayoutInflater.from(Viewpager.this);
		    View view1= inflater.inflate(R.layout.ls_jkez_viewpaper1, null);
		    View view2= inflater.inflate(R.layout.ls_jkez_viewpaper2, null);
		    View view3= inflater.inflate(R.layout.ls_jkez_viewpaper3, null);
		    View view4= inflater.inflate(R.layout.ls_jkez_viewpaper4, null);
		    views=new ArrayList<View>();
		    views.add(view1);
		    views.add(view2);
		    views.add(view3);
		    views.add(view4);
		    ViewpagerAdapter adapter=new ViewpagerAdapter(this);
		    pager.setAdapter(adapter);
	}

@Override
public void onPause() {
	super.onPause();
	  
    // onPageEnd is sent before onPause, mirroring onResume, where onPageStart comes before
    // onResume.
    if( AppConfig.analyticsEnabled ) {  
        MobclickAgent.onPageEnd("Viewpager");    
        MobclickAgent.onPause(this);  
    }  
	   
}

@Override
public void onResume() {
	super.onResume();
	 
    if( AppConfig.analyticsEnabled ) {  
    	MobclickAgent.onPageStart("Viewpager"); 
    	MobclickAgent.onResume(this);  
    }  
}

/**
 * Start button handler: it finishes this screen after starting MainMenu, so Back from the menu
 * does not return here.
 */
public void startbutton(View view) {
	Intent startactivity = new Intent(Viewpager.this, MainMenu.class);
	startActivity(startactivity);
	Viewpager.this.finish();
	
}
}
