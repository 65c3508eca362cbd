/*
 * Shows a single AdMob banner over the activity's frame layout and lets callers hide, show or move
 * it between top and bottom. A static m_Activity reference, set in onCreate, is how calls and
 * runnables reach the live instance. initAdMob must run first: it creates m_AdView and adsParams
 * on the UI thread. The visibility and position methods then post fixed runnables to the UI thread
 * that change that banner.
 */
package com.zaltarel.admob;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ideaworks3d.marmalade.LoaderActivity;

public class AdMobContainer extends LoaderActivity 
{
	/**
	 * Cleared in onDestroy, so hideAds and showAds post nothing once the activity is gone.
	 */
	public static AdMobContainer m_Activity = null;
	public Handler m_Handler = null;
	
	AdView m_AdView = null;
	/**
	 * Read only when initAdMob builds a banner; false places it at the top.
	 */
	public Boolean bottomAds = false;
	/**
	 * Assigned together with m_AdView on the UI thread, so it is non-null whenever m_AdView is;
	 * the move runnables change its gravity in place.
	 */
	FrameLayout.LayoutParams adsParams = null; 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		m_Activity = this;
		m_Handler = new Handler();
	}
	
	@Override
	public void onDestroy()
	{
		if(m_AdView != null)
		{
			m_AdView.destroy();
			m_AdView = null;
		}
		// Cleared only if it still points to this instance, so a newer instance keeps its
		// reference.
		if(m_Activity == this)
		{
			m_Activity = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Each call builds, attaches and loads a new banner and replaces m_AdView. An earlier banner
	 * is removed and destroyed.
	 */
	public void initAdMob()
	{
		Log.i("BOKI", "AdMob init method");
        // Adding, removing and loading views must happen on the UI thread.
        LoaderActivity.m_Activity.runOnUiThread(new Runnable()
        {
			public void run() 
			{
				// Removing the old banner first stops repeated calls from stacking banners in the
				// layout.
				if(m_AdView != null)
				{
					m_Activity.m_FrameLayout.removeView(m_AdView);
					m_AdView.destroy();
				}
				m_AdView = null;
									
				m_AdView = new AdView(m_Activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
							
				if(m_AdView != null)
				{
					if(!bottomAds)
					{
						adsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 
				                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

						m_Activity.m_FrameLayout.addView(m_AdView, adsParams);						
					}
					else
					{
						adsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 
				                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

						m_Activity.m_FrameLayout.addView(m_AdView, adsParams);
					}					
					
					m_AdView.loadAd(new AdRequest());
					
					Log.i("BOKI", "AdMob init end");
				}
			}
        });
	}
	
	public void hideAds()
	{
        if(m_Activity != null)
        {
            Log.d("BOKI", "AdMob hide");             
            m_Activity.runOnUiThread(m_hideAdsRunnable);
        }
	}
	
    public void showAds()
    {
        if(m_Activity != null)
        {
            Log.d("BOKI", "AdMob show");                   
            m_Activity.runOnUiThread(m_showAdsRunnable);
        }
    }
	
    public void setBottomAds()
    {
        Log.d("BOKI", "Set bottom ads");
        // Acts only when the banner exists and its position changes, so calling it before
        // initAdMob leaves the banner at the top.
        if(this.bottomAds == false && m_AdView != null)
        {
        	this.bottomAds = true;
        	m_Activity.runOnUiThread(m_bottomRunnable);
        }
    }
    
    public void setTopAds()
    {
        Log.d("BOKI", "Set top ads");
        if(this.bottomAds == true && m_AdView != null)
        {
        	this.bottomAds = false;
        	m_Activity.runOnUiThread(m_topRunnable);
        }
    }
    
    // ==========================================================================================
    //        Runnables
    // ==========================================================================================
    
    private final Runnable m_hideAdsRunnable = new Runnable()
    {
        public void run()
        {
            if(m_Activity != null && m_Activity.m_AdView != null)
            {
            	m_Activity.m_AdView.setVisibility(AdView.INVISIBLE);
            }
        }
    };
        
    private final Runnable m_showAdsRunnable = new Runnable()
    {
            public void run()
            {
                    if(m_Activity != null && m_Activity.m_AdView != null)
                    {
                    	m_Activity.m_AdView.setVisibility(AdView.VISIBLE);
                    }
            }
    };
    
    private final Runnable m_bottomRunnable = new Runnable()
    {
        public void run()
        {
        	if(m_Activity != null && m_Activity.m_AdView != null)
        	{
        		// Reapplying the same params object makes the layout take the new gravity.
        		adsParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        		m_Activity.m_FrameLayout.updateViewLayout(m_AdView, adsParams);
        	}
        }
	};
	
    private final Runnable m_topRunnable = new Runnable()
    {
        public void run()
        {
        	if(m_Activity != null && m_Activity.m_AdView != null)
        	{
        		adsParams.gravity = Gravity.TOP | Gravity.CENTER;
        		m_Activity.m_FrameLayout.updateViewLayout(m_AdView, adsParams);
        	}
        }
	};
}
