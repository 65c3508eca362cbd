// Stand-in for the AdMob SDK's banner view, which is not rebuilt here: a plain box of its size in
// one solid colour. It serves no ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	private final AdSize size;

	/**
	 * adUnitId is ignored here, whereas the SDK's view uses it to choose which ads to request.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId)
	{
		super(activity);
		this.size = size;
		setBackgroundColor(Color.rgb(255, 160, 0));
	}

	/** Serves no ad; keeps the request as the view's tag. */
	public void loadAd(AdRequest request)
	{
		setTag(request);
	}

	public void destroy()
	{
		setTag(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
	}
}
