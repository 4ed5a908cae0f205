/*
 * Main screen: four pages in a ViewPagerFixed, selected from a BottomBar. onCreate requests
 * storage and internet permissions, builds the bar, and fills mfragments with new instances on
 * first start or with the FragmentManager's restored fragments. It then gives that list to the
 * pager adapter. The bar and the pager are both indexed by position, so the order of bar items
 * must match the order of fragments. Bar clicks pass through ClickLimitAspect's advice before the
 * page switches, and page changes update the bar and refresh the selected BaseFragment.
 */
package com.kevin.widget.root;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.kevin.aspectj.click.AspectjClickLimit;
import com.kevin.aspectj.click.ClickLimitAspect;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.fragment.BaseFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lib.widget.FragmentPagerBaseAdapter;
import com.kevin.lib.widget.ViewPagerFixed;
import com.kevin.lib.widget.bar.BottomBar;
import com.kevin.lib.widget.bar.BottomBarItem;
import com.kevin.widget.root.category.CategoryFragment;
import com.kevin.widget.root.home.HomeFragment;
import com.kevin.widget.root.mine.SetFragment;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RootActivity extends LZ13KCommonActivity implements BottomBar.OnBottomBarClickListener{
    private BottomBar mbottomBar = null;
    private List<Fragment> mfragments;
    private ViewPagerFixed mViewPage;
    /**
     * Keeps the bar in step when the user swipes. The cast below requires every page to be a
     * BaseFragment.
     */
    private ViewPager.OnPageChangeListener mpageChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            mbottomBar.refreshItemState(position);
            ((BaseFragment) mfragments.get(position)).onRefreshView();
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permission checks apply only from API 23 on; lower versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
                            != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET},
                        0);
            }
        }

        // The layout must be set before the findViewById calls in this method and in
        // initBottomBar.
        setContentView(R.layout.biz_root_activity_root);

        mViewPage = findViewById(R.id.biz_root_content);


        //底部BottomBar标签
        initBottomBar();


        //fragment页
        mfragments = new ArrayList<>();
        // After recreation, the FragmentManager's restored fragments are reused instead of
        // building new instances.
        if (savedInstanceState == null)
            initFragment();
        else
            restoreFragment();


        // Must run after mfragments is filled, because the adapter and the offscreen limit both
        // use its size.
        initViewPager();
    }

    private void initViewPager() {
        FragmentPagerBaseAdapter pageAdatper = new FragmentPagerBaseAdapter<>(getSupportFragmentManager(), mfragments, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mViewPage.setAdapter(pageAdatper);
        // An offscreen limit equal to the page count keeps all pages attached, so switching tabs
        // does not tear down a page's view.
        mViewPage.setOffscreenPageLimit(pageAdatper.getCount());
        mViewPage.addOnPageChangeListener(mpageChange);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void initFragment() {
        mfragments.add(new HomeFragment());
        mfragments.add(new CategoryFragment());
        // The third page comes from an ARouter path. The cast assumes the route resolves to a
        // BaseFragment.
        mfragments.add((BaseFragment)  ARouter.getInstance().build("/HaoKan/category/Path").navigation());
        mfragments.add(new SetFragment());
    }

    private void restoreFragment() {
        //获取所有已经存在的Fragments,然后存入mFragments
        mfragments.addAll(getSupportFragmentManager().getFragments());
        // Only the last entry is checked and dropped.
        if (mfragments.get(mfragments.size() - 1) instanceof SupportRequestManagerFragment) {
            mfragments.remove(mfragments.size() - 1);
        }
    }

    private void initBottomBar() {
        //底部BottomBar标签
        mbottomBar = findViewById(R.id.bottomBar);
        // The order of items here sets the index passed to onBottomBarLinstener and must match the
        // fragment order in initFragment.
        mbottomBar.addItemMessage(R.mipmap.home, R.string.recommend);
        mbottomBar.addItemMessage(R.mipmap.biz_home_bottom_category, R.string.category);
        mbottomBar.addItemMessage(R.mipmap.biz_home_bottom_found, R.string.find);
        mbottomBar.addItemMessage(R.mipmap.me, R.string.me);

        //设置么一项的监听事件
        mbottomBar.setOnBottomBarClickListener(this);

        //通知更改数据
        mbottomBar.notificationChangeDate();
    }


    /**
     * The advice runs in this order: onBefore, then the around advice, then onAfterReturning and
     * onAfter. If anything throws, onAfterThrowing and onAfter run before the throwable is
     * rethrown.
     */
    @Override
    @AspectjClickLimit
    public void onBottomBarLinstener(BottomBarItem itemView, int index) {
        // Runs the click-limit advice around the actual page switch
        try {
            JoinPoint joinPoint = Factory.makeJP(bottomBarClickJoinPoint, this, this, itemView, Conversions.intObject(index));
            try {
                ClickLimitAspect.aspectOf().onBefore(joinPoint);
                ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
                Object[] state = {this, itemView, Conversions.intObject(index), joinPoint};
                // The page switch happens only inside the closure, so it takes place only if the
                // around advice runs that closure.
                aspect.onProcessAround(new RootActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                ClickLimitAspect.aspectOf().onAfterReturning(joinPoint);
            } catch (Throwable throwable) {
                try {
                    ClickLimitAspect.aspectOf().onAfterThrowing(joinPoint);
                    throw throwable;
                } finally {
                    ClickLimitAspect.aspectOf().onAfter(joinPoint);
                }
            }
            // This onAfter covers the normal path. The finally block above covers the throwing
            // path.
            ClickLimitAspect.aspectOf().onAfter(joinPoint);
        } catch (Throwable throwable) {
            // sneakyThrow lets any checked throwable escape a method that cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Its initializer runs before the static block at the end of the class, which then replaces
     * null through preClinit. The join point therefore exists before any click.
     */
    private static JoinPoint.StaticPart bottomBarClickJoinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("RootActivity.java", RootActivity.class);
        bottomBarClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBottomBarLinstener", "com.kevin.widget.root.RootActivity", "com.kevin.lib.widget.bar.BottomBarItem:int", "itemView:index", "", "void"), 164);
    }

    /**
     * Static so the closure can call it with the activity as an argument. Passing false switches
     * the page without the scroll animation.
     */
    static final void onBottomBarLinstenerBody(RootActivity _this, BottomBarItem itemView, int index, JoinPoint joinPoint) {
        _this.mViewPage.setCurrentItem(index, false);
    }

    /**
     * Starts at 0, so the first back press always counts as the first of a pair.
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, with presses at 10000 ms and 11500 ms, the first stores 10000 and shows
            // the toast. The second sees 1500, which is not above 2000, so it finishes.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                Toast.makeText(getApplicationContext(), "再按一次，退出App", Toast.LENGTH_SHORT).show();
                // Returns without calling super, so the default back handling does not run on the
                // first press.
                return false;
            }
            finish();
        }
        // On the second back press finish() has already been called, and super still receives the
        // event.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected TitleBarBean initTitleBar() {
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased, so any Throwable is thrown
        // unchecked. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


    static {
        preClinit();
    }
}
