package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, which no registry serves: a plain box with the word "Ad".
 * A load succeeds at once, and a tap on a loaded banner counts as a click on the ad.
 */
public class AdView extends TextView
{
    private AdListener listener;
    private boolean loaded = false;

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(v -> {
            if (loaded && listener != null)
                listener.onAdClicked();
        });
    }

    public void setAdListener(AdListener adListener)
    {
        listener = adListener;
    }

    /**
     * Calls onAdLoaded at once, unlike the real SDK, which fetches the ad over the network and
     * reports later.
     */
    public void loadAd(AdRequest request)
    {
        loaded = true;
        if (listener != null)
            listener.onAdLoaded();
    }

    /**
     * The stand-in runs nothing in the background, so there is nothing to stop.
     */
    public void pause()
    {
    }

    public void resume()
    {
    }
}
