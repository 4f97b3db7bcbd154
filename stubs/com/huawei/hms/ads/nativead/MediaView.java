/*
 * Stand-in for Huawei Ads' media view: it shows the media content's solid colour.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    private MediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        setBackgroundColor(mediaContent.getColor());
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
