/*
 * Opens the fourth bottom-bar page of RootActivity and checks the settings screen. It reads the
 * version and language labels, and checks that the fragment's view rebuilt after detach and attach
 * holds one child. It checks that five rows start their activities in order, the support row's
 * unpaid toast, and the group-join row's deep-link intent. It also checks the notice shown when
 * rating finds no market app. Each tap first waits out the rows' 800 ms wall-clock click limit.
 */
package com.kevin.widget.root.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kevin.lz13.mine.about.BizMineAboutActivity;
import com.kevin.lz13.mine.collect.BizCollectActivity;
import com.kevin.lz13.mine.history.BizHistoryActivity;
import com.kevin.lz13.mine.language.BizLanguageActivity;
import com.kevin.lz13.mine.ridicule.BizRidiculeActivity;
import com.kevin.widget.root.R;
import com.kevin.widget.root.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    @Test
    public void rowsReachTheirScreensSupportStaysUnpaidRateToastsWithoutMarketQqSends() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.bottomBar)).getChildAt(1)).getChildAt(3).performClick();
        String version = root.getPackageManager().getPackageInfo(root.getPackageName(), 0).versionName;
        // The version label shows the installed package's versionName.
        assertEquals(version, ((TextView) root.findViewById(R.id.setVersionTxt)).getText().toString());
        assertEquals("跟随系统", ((TextView) root.findViewById(R.id.setLanguageStateTxt)).getText().toString());

        // the page's view made again (detached and attached, as a pager does) holds its content once
        SetFragment set = (SetFragment) root.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SetFragment).findFirst().get();
        root.getSupportFragmentManager().beginTransaction().detach(set).commitNow();
        root.getSupportFragmentManager().beginTransaction().attach(set).commitNow();
        // A single child shows the rebuilt view did not get its content added a second time.
        assertEquals(1, ((ViewGroup) set.getView()).getChildCount());

        while (shadowOf(root).getNextStartedActivity() != null) ; // the start's permission request
        // Rows and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] rows = {R.id.setHistoryLayout, R.id.setCollectLayout, R.id.setLanguageLayout, R.id.setFeedBackLayout, R.id.setAboutLayout};
        Class<?>[] screens = {BizHistoryActivity.class, BizCollectActivity.class, BizLanguageActivity.class,
                BizRidiculeActivity.class, BizMineAboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(root, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
        }

        click(root, R.id.setSupportLayout);
        // The support row ends in a toast, not a started activity.
        assertEquals("支付不可用，未支付", ShadowToast.getTextOfLatestToast());

        click(root, R.id.setJoinQQGroupLayout);
        Intent qq = shadowOf(root).getNextStartedActivity();
        // Only the start and end of the data string are checked; the failure message prints the
        // full string.
        assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url=")
                && qq.getDataString().endsWith("%26k%3D3y5Dnd-QQUiKKjJ4ezWSyQ7b2qCnEqva"));

        shadowOf(root.getApplication()).checkActivities(true); // no market app installed on the host
        // With activity checks on, the unresolved market intent fails to start, and the app shows
        // a notice view instead.
        click(root, R.id.setEvaluateLayout);
        shadowOf(root.getApplication()).checkActivities(false);
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for the notice text; exactly one view must hold it.
        root.getWindow().getDecorView().findViewsWithText(found, "您的手机没有安装Android应用市场", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** Rows go through the 800 ms click limit (wall clock): let it pass first. */
    private static void click(RootActivity root, int id) throws InterruptedException {
        // 850 ms of real sleep passes the 800 ms limit. The idle afterwards runs work the click
        // posted to the main looper.
        Thread.sleep(850);
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
