/*
 * Shows one article opened through a serialized LinkBean extra. BizDetailViewModel checks the
 * local collect state and loads the page, and LiveData delivers the results to this activity,
 * which renders the content, a character count and a recommendation list. The title bar drives
 * three actions: the right button toggles collecting, the right image shares the message area, and
 * the title opens the article's category once content has loaded. A successful load, a collect and
 * a share each send a "category | title | link" message through a statistics method. Each such
 * method runs TrackAspect's before, around and after advice around an empty body.
 */
package com.kevin.lz13.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.canking.minipay.Config;
import com.canking.minipay.MiniPayUtils;
import com.kevin.aspectj.track.AspectjTrack;
import com.kevin.aspectj.track.TrackAspect;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.RecycleAdapter;
import com.kevin.bbs.widget.textview.JChineseContentView;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.systemstatusbar.SystemBarConfig;
import com.kevin.lib.util.UiUtil;
import com.kevin.lz13.detail.databinding.BizDetailActivityViewModel;
import com.kevin.lz13.detail.viewmodel.BizDetailViewModel;
import com.kevin.lz13.detail.viewmodel.bean.DetailBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/Detail/activity/path")
public class BizDetailActivity
    extends LZ13KCommonActivity<BizDetailActivityViewModel> {
  /**
   * Join-point descriptions built once in the static block and reused by every call of the
   * matching statistics method.
   */
  private static final JoinPoint.StaticPart INIT_STATISTICS_PART;

  private static final JoinPoint.StaticPart COLLECT_STATISTICS_PART;

  private static final JoinPoint.StaticPart SHARE_STATISTICS_PART;

  // 统计方法的织入点
  static {
    // Describes each statistics method as a method-execution join point with one String parameter
    // named detailMessage and a void return; Factory.makeJP later pairs each description with the
    // current target and argument.
    Factory factory = new Factory("BizDetailActivity.java", BizDetailActivity.class);
    INIT_STATISTICS_PART = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "initStatistics", "com.kevin.lz13.detail.BizDetailActivity",
            "java.lang.String", "detailMessage", "", "void"), 96);
    COLLECT_STATISTICS_PART = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onCollectStatistics", "com.kevin.lz13.detail.BizDetailActivity",
            "java.lang.String", "detailMessage", "", "void"), 131);
    SHARE_STATISTICS_PART = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onShareStatistics", "com.kevin.lz13.detail.BizDetailActivity",
            "java.lang.String", "detailMessage", "", "void"), 155);
  }

  /**
   * Length of the last loaded content as measured by UiUtil.countLength; it appears in the footer
   * only when above 100.
   */
  private int mContentLength = 0;

  /**
   * Article to display, read from the intent extra in onCreate; every title-bar action and
   * statistics message reads its title and link.
   */
  private LinkBean mLinkBean;

  /**
   * Category of the loaded article; null until onDateChanged receives non-empty content, so title
   * clicks do nothing before then.
   */
  private LinkBean mCategoryLinkBean;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Rewrites the link from the mobile host to the www host before anything uses it, so loading,
    // collecting and sharing all see the www form.
    if (getIntent().hasExtra("/Detail/ARG1")) {
      this.mLinkBean =
          (LinkBean) getIntent().getSerializableExtra("/Detail/ARG1");
      // 将m端域名替换为www域名
      mLinkBean.setLink(mLinkBean.getLink().replace("https://m.lz13.cn",
          "https://www.lz13.cn"));
    }
    setContentLayout(R.layout.activity_biz_detail);
    // Binds the title-bar data only when both the binding and the title data exist; otherwise the
    // layout is shown without it.
    if (getBinding() != null && getTitleData() != null) {
      getBinding().setTitlebean(getTitleData().getValue());
    }
    final BizDetailViewModel viewModel =
        getViewModel(BizDetailViewModel.class);
    // Observers use this activity as lifecycle owner, so LiveData stops delivering to them once it
    // is destroyed.
    viewModel.getDetailLiveData().observe(BizDetailActivity.this,
        this::onDateChanged);
    viewModel.getCollectState().observe(BizDetailActivity.this, (Boolean state) -> {
      if (getBinding() == null || getContext() == null) {
        return;
      }
      // The icon follows the reported state: true shows the selected icon and false the normal
      // one, and only a true state also records collect statistics.
      getBinding().getTitlebean().rightBtnDrawableId.set(state ? R.mipmap.collect_selected : R.mipmap.collect_normal);
      if (state && getTitleData() != null && getTitleData().getValue() != null) {
        onCollectStatistics(
            getTitleData().getValue().barTitle.get() + " | " +
                mLinkBean.getTitle() + " | " + mLinkBean.getLink());
      }
    });
    // Checks the local collect state and then loads the article, both keyed by the same LinkBean;
    // the results arrive through the observers above.
    viewModel.checkLocalRoomData(mLinkBean);
    viewModel.loadData(mLinkBean);
  }

  @Override
  protected TitleBarBean initTitleBar() {
    // The bar starts with the article's own title; onDateChanged later replaces it with the
    // category.
    return new TitleBarBean(mLinkBean.getTitle(), true)
        .showRightBtn(true, R.mipmap.collect_normal)
        .showRightImage(true, R.mipmap.share);
  }

  @Override
  public void onTitleBarRightBtnClick(View view) {
    super.onTitleBarRightBtnClick(view);

    // Delegates the toggle to the view model, whose new state comes back through getCollectState
    // to update the icon.
    getViewModel(BizDetailViewModel.class).controlCollect(mLinkBean);
  }

  @Override
  public void onTitleBarTitleClick(View view) {
    super.onTitleBarTitleClick(view);

    if (mCategoryLinkBean == null) {
      return;
    }

    ARouter.getInstance()
        .build("/Category/activity/path")
        .withSerializable("/Category/ARG1",
            mCategoryLinkBean)
        .withTransition(R.anim.slide_in_right, R.anim.slide_none)
        .navigation(this);
  }

  @Override
  public void onTitleBarRightImageClick(View view) {
    super.onTitleBarRightImageClick(view);

    TextView txt = findViewById(R.id.biz_detail_content_txt);

    // Shares the message layout view together with the title, the link and the content TextView's
    // text, which is the JSON string written by onDateChanged.
    getViewModel(BizDetailViewModel.class).share(findViewById(R.id
            .biz_detail_message_layout),
        mLinkBean.getTitle(), mLinkBean.getLink(), txt.getText().toString());
    if (getTitleData() != null && getTitleData().getValue() != null) {
      onShareStatistics(
          getTitleData().getValue().barTitle.get() + " | " +
              mLinkBean.getTitle() + " | " + mLinkBean.getLink());
    }
  }

  @Override
  public void finish() {
    // Sets the exit animation after finishing so the page slides out to the right, matching the
    // slide-in used when a detail page is opened.
    super.finish();

    overridePendingTransition(R.anim.slide_none,
        R.anim.slide_out_right);
  }

  public void onRewardClick(View view) {
    // Opens the payment panel with a default Config.
    MiniPayUtils.setupPay(this,
        new Config.Builder().build());
  }

  @Override
  public SystemBarConfig getSystemBarConfing() {
    // Takes the base bar config and switches it to full screen.
    return super.getSystemBarConfing().setFullScreen(true);
  }

  public void onDateChanged(DetailBean detailBean) {
    // Updates are ignored while getContext() returns null.
    if (getContext() == null) {
      return;
    }

    // Non-empty content fills the page; null or empty content hides the message area and shows the
    // bean's title in the header text instead.
    if (detailBean.getContent() != null && detailBean.getContent().length() > 0) {
      if (getTitleData() != null && getTitleData().getValue() != null) {
        getTitleData().getValue().barTitle.set(detailBean.getCategory());

        // 初始化类目的LinkBean
        mCategoryLinkBean = new LinkBean(detailBean.getCategoryLink(),
            detailBean.getCategory());

        // Records the load as "category | title | link"; for example a category Poems and a title
        // Spring give "Poems | Spring | " followed by the link.
        initStatistics(detailBean.getCategory() + " | " +
            mLinkBean.getTitle() + " | " + mLinkBean.getLink());
      }


      JChineseContentView.JChineseContentBean contentBean = new JChineseContentView.JChineseContentBean();
      contentBean.setTitle(detailBean.getTitle());
      contentBean.setContent(detailBean.getContent());
      contentBean.setShowHtml(detailBean.isShowHtml());
      ((TextView) findViewById(R.id.biz_detail_content_txt)).setText(JSON.toJSONString(contentBean));
      LoggerManager.d(detailBean.getContent());

      StringBuilder sb = new StringBuilder();
      sb.append("全文完");
      // Example: content counted as 150 gives "全文完 共150字", while a count of 100 or less gives just
      // "全文完".
      mContentLength =
          UiUtil.countLength(detailBean.getContent());
      if (mContentLength > 100) {
        sb.append(" 共");
        sb.append(mContentLength);
        sb.append("字");
      }
      TextView countCharTxt = findViewById(R.id.countCharTxt);
      countCharTxt.setText(sb.toString());
      countCharTxt.setVisibility(View.VISIBLE);

      findViewById(R.id.biz_detail_message_layout).setVisibility(View.VISIBLE);

      // Returns the scroll position to the top so that new content is read from its start.
      scrollToTop();
    } else {
      findViewById(R.id.biz_detail_message_layout).setVisibility(View.GONE);
      ((TextView) findViewById(R.id.detailHeaderMessageTxt)).setText(detailBean.getTitle());
    }

    // Recommendations are shown or hidden in both branches.
    showRecommendList(detailBean.getRecommends());
  }

  private void scrollToTop() {
    final NestedScrollView scrollView =
        findViewById(R.id.biz_detail_scroll_content);
    scrollView.fling(0);
    scrollView.smoothScrollTo(0, 0);
  }

  private void showRecommendList(final List<DetailBean.Recommend> recommends) {
    // A null or empty list hides the whole recommendation section.
    if (recommends == null || recommends.isEmpty()) {
      findViewById(R.id.biz_detail_recommend_layout).setVisibility(View.GONE);
      return;
    }

    findViewById(R.id.biz_detail_recommend_layout).setVisibility(View.VISIBLE);
    final RecyclerView listView = (RecyclerView) findViewById(R.id.detailRecommendListView);
    // A grid with a span count of one lays the items out as a single column.
    listView.setLayoutManager(new GridLayoutManager(this, 1));
    listView.setAdapter(new RecycleAdapter<DetailBean.Recommend>(recommends) {
      @Override
      public View getItemView(ViewGroup parent) {
        return LayoutInflater.from(BizDetailActivity.this).inflate(R.layout.biz_detail_recommend_item_layout, null);
      }

      @Override
      public void onbindDataView(View view, DetailBean.Recommend recommend, int position) {
        setText(view, R.id.detailRecommendListItemMessageTxt, recommend.getTitle());

        view.setOnClickListener(v -> {
          // Each recommendation opens a new detail page with its own LinkBean, stacked on top of
          // this one.
          ARouter.getInstance()
              .build("/Detail/activity/path")
              .withTransition(R.anim.slide_in_right, R.anim.slide_none)
              .withSerializable("/Detail/ARG1",
                  new LinkBean(recommend.getLink(), recommend.getTitle()))
              .navigation(BizDetailActivity.this.getContext());
        });
      }
    });
  }


  @AspectjTrack(id = "DETAILE_ACTIVITY")
  public void initStatistics(String detailMessage) {
    try {
      JoinPoint point = Factory.makeJP(INIT_STATISTICS_PART, this, this, detailMessage);
      try {
        TrackAspect.aspectOf().onBefore(point);
        TrackAspect aspect = TrackAspect.aspectOf();
        Object[] state = {this, detailMessage, point};
        aspect.onAroundProcess(new BizDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } finally {
        TrackAspect.aspectOf().onAfter(point);
      }
    } catch (Throwable throwable) {
      // Any Throwable, including one from onBefore or onAfter, is rethrown unchanged through
      // sneakyThrow.
      throw sneakyThrow(throwable);
    }
  }

  @AspectjTrack(id = "COLLECTED")
  public void onCollectStatistics(String detailMessage) {
    try {
      JoinPoint point = Factory.makeJP(COLLECT_STATISTICS_PART, this, this, detailMessage);
      try {
        TrackAspect.aspectOf().onBefore(point);
        TrackAspect aspect = TrackAspect.aspectOf();
        Object[] state = {this, detailMessage, point};
        aspect.onAroundProcess(new BizDetailActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
      } finally {
        TrackAspect.aspectOf().onAfter(point);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @AspectjTrack(id = "SHARED")
  public void onShareStatistics(String detailMessage) {
    try {
      JoinPoint point = Factory.makeJP(SHARE_STATISTICS_PART, this, this, detailMessage);
      try {
        TrackAspect.aspectOf().onBefore(point);
        TrackAspect aspect = TrackAspect.aspectOf();
        Object[] state = {this, detailMessage, point};
        aspect.onAroundProcess(new BizDetailActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
      } finally {
        TrackAspect.aspectOf().onAfter(point);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // 统计方法本身的方法体，统计逻辑由TrackAspect完成
  static final void initStatisticsBody(BizDetailActivity activity, String detailMessage, JoinPoint point) {
  }

  /**
   * Empty body that AjcClosure3 runs when the around advice proceeds.
   */
  static final void collectStatisticsBody(BizDetailActivity activity, String detailMessage, JoinPoint point) {
  }

  /**
   * Empty body that AjcClosure5 runs when the around advice proceeds.
   */
  static final void shareStatisticsBody(BizDetailActivity activity, String detailMessage, JoinPoint point) {
  }

  // 不包装地重新抛出受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so nothing is cast at run time and the throwable, checked or not, leaves
    // unwrapped; the RuntimeException return type lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
