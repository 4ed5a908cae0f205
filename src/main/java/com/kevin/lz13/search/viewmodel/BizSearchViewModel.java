/*
 * View model for the search screen. Results come in as page HTML through the WebView JavaScript
 * bridge: the constructor registers this object with the InJavaScriptLocalObj singleton, and
 * setSource passes the HTML to SearchRepository.loadData, whose callback keeps the next-page link
 * and posts the parsed SearchListBean to resultMessage on the main looper. Search history goes
 * through SearchDao: addSearchHistory moves a query to a fresh record with a raised count and
 * republishes the list in searchDatas. clearListData resets paging state and signals the UI to
 * empty its list, and souGouUrl2Lz13Url reads a redirect target from a fetched page on an I/O
 * thread.
 */
package com.kevin.lz13.search.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.ThreadExecutors;
import com.kevin.biz.roomdata.search.SearchDao;
import com.kevin.biz.roomdata.search.SearchData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.util.AppUtil;
import com.kevin.lz13.search.viewmodel.bean.SearchListBean;
import com.kevin.lz13.search.viewmodel.repository.SearchRepository;
import com.kevin.lz13.search.viewmodel.webview.IJavaScriptLocalObject;
import com.kevin.lz13.search.viewmodel.webview.InJavaScriptLocalObj;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BizSearchViewModel extends BaseStateViewModel implements IJavaScriptLocalObject {

  /**
   * Next-page link from the latest parsed result; it is replaced only when a result carries one
   * and is reset to null by clearListData.
   */
  private LinkBean mNextBean = null;
  private String   mSearchKeyTxt = null;

  private MutableLiveData<String> loadData = new MutableLiveData<>();
  private MutableLiveData<String> loadMoreData = new MutableLiveData<>();
  private MutableLiveData<List<SearchData>> searchDatas = new MutableLiveData<>();
  private MutableLiveData<SearchListBean> resultMessage = new MutableLiveData<>();
  private MutableLiveData<String> clearListData = new MutableLiveData<>();
  private MutableLiveData<String> searchKeyTxtLiveData = new MutableLiveData<>();

  public BizSearchViewModel() {
    super();
    // The singleton holds one receiver, so the most recently built view model receives the page
    // callbacks.
    InJavaScriptLocalObj.getInstance().setJavaScriptLocalObj(this);
  }

  public LiveData<List<SearchData>> getSearchDatas() {
    return searchDatas;
  }

  public InJavaScriptLocalObj getScriptLocalObj() {
    return InJavaScriptLocalObj.getInstance();
  }

  public MutableLiveData<String> getLoadData() {
    return loadData;
  }

  public MutableLiveData<String> getLoadMoreData() {
    return loadMoreData;
  }

  public LiveData<SearchListBean> getResultBeanMessage() { return  resultMessage; }

  public LiveData<String> getClearData() { return  clearListData; }
  public LiveData<String> getSearchKeyTxtData() { return  searchKeyTxtLiveData; }

  public LinkBean getNextBean() {
    return mNextBean;
  }
  public String getSearchKeyTxt() {
    return mSearchKeyTxt;
  }
  public void setSearchKeyTxt(String searchKeyTxt) {
    // LiveData.setValue must run on the main thread, so this method must be called on the main
    // thread.
    searchKeyTxtLiveData.setValue(searchKeyTxt);
    // Set after the search box shows the key, whose text change clears the key (clearListData).
    mSearchKeyTxt = searchKeyTxt;
  }

  public void addSearchHistory(String message) {
    LoggerManager.d("search message :　" + message);
    setSearchKeyTxt(message);
    SearchDao searchDao = FactoryData.getInstance(AppUtil.getContext()).getSearchDao();
    // An earlier record with the same text is deleted and replaced, so its insertTime is renewed.
    // If the query had searchCount 2, the new record gets 3; a new query starts at 1.
    SearchData oldData = searchDao.getSearchData(message);
    if (oldData != null)
      searchDao.deleteSearchData(oldData);
    SearchData data = new SearchData();
    data.insertTime = System.currentTimeMillis();
    data.message = message;
    data.searchCount = (oldData == null) ? 1 : oldData.searchCount + 1;
    searchDao.insertSearchData(data);
    // Republishes the whole list so observers see the moved or new entry.
    qureySearchHistory();
  }

  public void qureySearchHistory() {
    SearchDao searchDao = FactoryData.getInstance(AppUtil.getContext()).getSearchDao();
    List<SearchData> datas = searchDao.getAllSearch();
    // Reverses the DAO's list in place, so the DAO must return a modifiable list.
    Collections.reverse(datas);
    searchDatas.setValue(datas);
  }

  public void clearSearchHistory() {
    SearchDao searchDao = FactoryData.getInstance(AppUtil.getContext()).getSearchDao();
    // searchDatas is not updated here; observers keep the old list until qureySearchHistory runs
    // again.
    searchDao.deleteAllData();
  }

  public void clearListData() {
    // The string value carries no meaning; observers only react to the emission.
    clearListData.setValue("clear");
    mNextBean = null;
    mSearchKeyTxt = null;
  }

  @Override
  public void onPageStarted() {

  }

  @Override
  public void onPageFinished() {
    // The loading and toast hooks may be unset, so each use checks for null first.
    if (getShowLoading() != null) {
      getShowLoading().hideLoading();
    }
  }

  @Override
  public void onPageError(int errorCode) {
    if (getShowLoading() != null) {
      getShowLoading().hideLoading();
    }
    if (getShowToast() != null) {
      getShowToast().showToast("数据解析异常");
    }
  }

  @Override
  public void setTitle(String title) {

  }

  @Override
  public void setProgress(int progress) {

  }

  @Override
  public void setSource(String html) {
    LoggerManager.e("html=", html);
    // mNextBean is written on the callback's thread, before the UI work is posted.
    SearchRepository.loadData(html, new CommonRequestCallback<SearchListBean>() {
      @Override
      public void onSuccess(SearchListBean listBean) {
        if (listBean != null) {
          if (listBean.getNextPageBean() != null) {
            mNextBean = listBean.getNextPageBean();
          }
        }
        // resultMessage.setValue and clearListData must run on the main thread, hence the post.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            resultMessage.setValue(listBean);
            // A null or empty result shows a toast and calls clearListData. That also sets
            // mNextBean back to null, even if this same result just stored a next-page link.
            if (listBean == null || listBean.getArraySource() == null
                || listBean.getArraySource().isEmpty()) {
              if (getShowToast() != null) {
                getShowToast().showToast("未搜索到相关数据");
              }
              clearListData();
            }
          }
        });
        // Runs right after posting, usually before the posted Runnable executes.
        super.onSuccess(listBean);
      }
      @Override
      public void onFailure(RequestCall call, ApiException e) {
        super.onFailure(call, e);
        // Runs on the callback's thread too, so the screen is told on the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            if (getShowLoading() != null) {
              getShowLoading().hideLoading();
            }
            if (getShowToast() != null) {
              getShowToast().showToastTop(e.getMessage());
            }
            clearListData();
          }
        });
      }
    });
  }

  public void souGouUrl2Lz13Url(final String sougouUrl, ISouGouUrl2Lz13Url souGouUrl2Lz13Url) {
    // The whole fetch runs on the I/O executor, and the callback is invoked on that thread, not
    // the main thread.
    ThreadExecutors.ioThread(() -> {
      try {
        Document doc = Jsoup.connect(sougouUrl).get();
        String title = doc.title();
        Element headTag = doc.getElementsByTag("head").first();
        LoggerManager.d("souGouUrl2Lz13Url  " + title + "  " + headTag.html());
        Elements scriptTag = headTag.getElementsByTag("script");
        // A page with no script in its head returns without invoking the callback.
        if (scriptTag.first() == null) {
          return;
        }
        // Strips the window.location.replace(" prefix and the ") suffix from the first script's
        // text; for example, window.location.replace("X") becomes X.
        String url13 = scriptTag.first().html().replace("window.location.replace(\"", "").replace("\")", "");
        LoggerManager.d("souGouUrl2Lz13Url  " + url13);
        if (souGouUrl2Lz13Url != null){
          souGouUrl2Lz13Url.onSourGouUrl2Lz13Url(url13);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    });
  }

  /**
   * Receives the extracted URL on the I/O thread that did the fetch.
   */
  public interface ISouGouUrl2Lz13Url {
    void onSourGouUrl2Lz13Url(String url13);
  }
}
