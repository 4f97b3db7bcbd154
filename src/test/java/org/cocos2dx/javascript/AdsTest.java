/*
 * Exercises the ads the activity shows: the banner strip added at launch, the native ad overlay
 * that AppActivity.ChaPing opens, and the video slots whose success runs a script. Each test
 * launches with the phone-state permission granted and calls an AppActivity static. It then idles
 * the main looper before checking, so that work posted there has run. Results are read from the
 * view tree, from logged lines or from the latest toast. The overlay is activity.frameLayout,
 * added to the content view while it shows, and the ad sits in its frame_layout_ad child.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ddy.mgtpfy.huawei.R;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.MediaContent;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdsTest extends GameTestSupport {
    /**
     * The content view's child 0 is the GL view and child 1 is the banner strip, as LaunchTest
     * checks.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The container is looked up again on each call, inside whatever activity.frameLayout holds at
     * that time.
     */
    private FrameLayout adContainer() {
        return activity.frameLayout.findViewById(R.id.frame_layout_ad);
    }

    @Test
    public void bannerIsTransparentStripAtBottomAndLoads() {
        launch(true);
        BannerView banner = (BannerView) ((ViewGroup) content().getChildAt(1)).getChildAt(0);
        assertSame(BannerAdSize.BANNER_SIZE_360_57, banner.getBannerAdSize());
        // A ColorDrawable with colour 0 has alpha 0, so the strip behind the ad is fully
        // transparent.
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) banner.getBackground()).getColor());
        // The banner's load is answered during launch's idle, and its success is logged under the
        // tag zzz.
        assertTrue(logs("zzz").contains("onAdLoaded"));
    }

    @Test
    public void chaPingShowsNativeAdOnceUntilClosed() {
        launch(true);
        // This is counted before the first ChaPing, so a shown overlay reads as exactly one extra
        // child.
        int children = content().getChildCount();
        AppActivity.ChaPing();
        idle();
        FrameLayout overlay = activity.frameLayout;
        assertEquals(children + 1, content().getChildCount());
        NativeView nativeView = (NativeView) adContainer().getChildAt(0);
        assertEquals(1, adContainer().getChildCount());
        assertTrue(((TextView) nativeView.getTitleView()).getText().length() > 0);
        assertTrue(((MediaView) nativeView.getMediaView()).getMediaContent() != null);
        assertEquals(View.VISIBLE, nativeView.getAdSourceView().getVisibility());
        assertEquals(View.VISIBLE, nativeView.getCallToActionView().getVisibility());

        // A second call while the overlay shows must neither add a second overlay nor replace
        // activity.frameLayout.
        AppActivity.ChaPing();
        idle();
        assertSame(overlay, activity.frameLayout);
        assertEquals(children + 1, content().getChildCount());

        // The close button empties the container and detaches the overlay, which returns the
        // content view to its starting count.
        nativeView.findViewById(R.id.close_btn).performClick();
        assertEquals(0, adContainer().getChildCount());
        assertNull(overlay.getParent());
        assertEquals(children, content().getChildCount());

        // After a close, ChaPing works again and shows one overlay holding one ad.
        AppActivity.ChaPing();
        idle();
        assertEquals(children + 1, content().getChildCount());
        assertEquals(1, adContainer().getChildCount());
    }

    @Test
    public void adSourceAndCallToActionHideWhenAdHasNone() throws Exception {
        launch(true);
        AppActivity.ChaPing();
        idle();
        // showNativeAd is private, so it is reached by reflection, with an ad that gives only a
        // title and media content.
        Method show = AppActivity.class.getDeclaredMethod("showNativeAd", NativeAd.class);
        show.setAccessible(true);
        // For MediaContent, 0xFF000000 is an opaque black colour.
        show.invoke(activity, new NativeAd("Bare", new MediaContent(0xFF000000), null, null));
        NativeView nativeView = (NativeView) adContainer().getChildAt(0);
        assertEquals("Bare", ((TextView) nativeView.getTitleView()).getText().toString());
        // The test expects INVISIBLE, not GONE, so the empty views still keep their place in the
        // layout.
        assertEquals(View.INVISIBLE, nativeView.getAdSourceView().getVisibility());
        assertEquals(View.INVISIBLE, nativeView.getCallToActionView().getVisibility());
    }

    @Test
    public void dislikeEmptiesAndHidesAndResumeDropsHeldAd() {
        launch(true);
        AppActivity.ChaPing();
        idle();
        NativeView nativeView = (NativeView) adContainer().getChildAt(0);
        NativeAd ad = nativeView.getNativeAd();
        // Disliking the ad empties the container and destroys the ad. It also hides the overlay
        // with GONE but leaves it attached.
        ad.dislikeAd();
        assertEquals(0, adContainer().getChildCount());
        assertTrue(ad.isDestroyed());
        assertEquals(View.GONE, activity.frameLayout.getVisibility());

        // While the overlay is GONE, ChaPing does not show it again. After a pause and resume
        // cycle, the next ChaPing shows a fresh ad.
        AppActivity.ChaPing();
        idle();
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
        controller.pause().resume();
        AppActivity.ChaPing();
        idle();
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        assertEquals(1, adContainer().getChildCount());
    }

    @Test
    public void slotsMapToTheirScripts() {
        launch(true);
        AppActivity.GameVideo1();
        idle();
        AppActivity.GameVideo2();
        idle();
        AppActivity.GameVideo7();
        idle();
        // GameVideo1 and GameVideo2 both run foo1.sayHello1(), while GameVideo7 runs
        // foo6.sayHello6(). Each evaluated script is logged by the bridge in call order.
        assertEquals(Arrays.asList("evalString: foo1.sayHello1()", "evalString: foo1.sayHello1()",
                "evalString: foo6.sayHello6()"), evaluated());
    }

    @Test
    public void failedLoadsToastNoAdAndLetChaPingRetry() {
        launch(true);
        // idle runs inside the try, so the posted loads see the property before it is cleared. The
        // finally block clears it so that other tests get ads.
        System.setProperty("hms.ads.noFill", "true");
        try {
            AppActivity.GameVideo3();
            AppActivity.ChaPing();
            idle();
        } finally {
            System.clearProperty("hms.ads.noFill");
        }
        // The failed video load shows this toast and runs no script. The failed native load leaves
        // the container empty, yet the next ChaPing with ads available shows one.
        assertEquals("暂无广告资源", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluated().isEmpty());
        assertEquals(0, adContainer().getChildCount());
        AppActivity.ChaPing();
        idle();
        assertEquals(1, adContainer().getChildCount());
    }
}
