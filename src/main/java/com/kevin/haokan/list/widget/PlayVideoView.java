/*
 * A video card showing a preview image and title that turns into an embedded KVideoView with
 * control overlays. The first single tap fetches the page given to setUrl on a worker thread and
 * cuts an mp4 address out of its playurl field. Back on the UI thread it plays that address; later
 * single taps toggle the overlays and a double tap toggles play and pause. Taps are sorted with a
 * 300 ms window on a Handler. reset returns the card to its preview, and KVideoView's progress,
 * buffer, total-time and play-state callbacks drive the bars, labels and play icon.
 */
package com.kevin.haokan.list.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kevin.haokan.list.R;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.widget.ViewHolder;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PlayVideoView extends ConstraintLayout {

    /**
     * Taps in the current 300 ms window; read and zeroed by the first delayed runnable.
     */
    private int clickNum = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();

    private ViewHolder mViewHolder = null;
    private SeekBar seekBar = null;
    private ProgressBar progressBar = null;
    private KVideoView mPlayVideoview = null;
    /**
     * Address of the web page holding the video, not the mp4 itself.
     */
    private String mHtmlUrl = null;
    private OnPlayVideoViewClickListener mClickListener;
    private OnPlayVideoViewDoubleClickListener mDoubleClickListener;

    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mViewHolder = new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.play_video_view, this));
        seekBar = mViewHolder.getView(R.id.play_video_seekBar);
        progressBar = mViewHolder.getView(R.id.play_video_view_progressBar);
        initSeekbar(seekBar);
        mPlayVideoview = (KVideoView) mViewHolder.getView(R.id.play_video_view);

        initVideoView();

        // 300ms 内点击一次为单击，两次为双击
        setOnClickListener(v -> {
            clickNum++;
            // Each tap posts a runnable, but the first one to run, 300 ms after the first tap,
            // decides and then removes the rest. Two taps 100 ms apart give a count of 2 and a
            // double tap; three taps give 3 and nothing happens.
            handler.postDelayed(() -> {
                if (clickNum == 1) {
                    onClickListener(v);
                } else if (clickNum == 2) {
                    onDoubleClickListener(v);
                }
                handler.removeCallbacksAndMessages(null);
                clickNum = 0;
            }, 300);
        });

        // KVideoView and its listeners already exist here, as reset pauses it; the card starts in
        // its preview state.
        reset();
        initBtnClick();
    }

    /**
     * The title is taken out of the control group so hiding the group leaves it visible;
     * showControlView puts it back.
     */
    public void reset() {
        //隐藏所有的控制条
        Group group = mViewHolder.getView(R.id.play_video_control_group);
        //但是标题不随分组隐藏
        if (hasValue(group.getReferencedIds(), R.id.play_video_view_title)) {
            // One slot smaller, since hasValue found the title id among the references.
            int[] tmp = new int[group.getReferencedIds().length - 1];
            int j = 0;
            for (int i : group.getReferencedIds()) {
                if (i != R.id.play_video_view_title) {
                    tmp[j] = i;
                    j++;
                }
            }
            group.setReferencedIds(tmp);
        }

        mViewHolder.setVisibility(R.id.play_video_control_group, GONE);
        mViewHolder.setVisibility(R.id.play_video_control_second_group, GONE);
        mViewHolder.setVisibility(R.id.play_video_view, GONE);
        //显示第一层的视频预览图和相关信息
        mViewHolder.setVisibility(R.id.play_video_view_pre_img, VISIBLE);
        mViewHolder.setVisibility(R.id.play_video_view_title, VISIBLE);
        mViewHolder.setVisibility(R.id.play_video_first_show_group, VISIBLE);
        setPlayState(false);
        // Also stops KVideoView's progress timer.
        mPlayVideoview.pause();
    }

    public void destory() {
        // reset goes first because it pauses KVideoView, which fails once destory has cleared its
        // VideoView.
        reset();
        mPlayVideoview.destory();
    }

    private void initVideoView() {
        // Prepared shows the pause icon and completion the play icon; error and info return false,
        // reporting both as not handled.
        mPlayVideoview.initVideoViewControl(() -> {
            setPlayState(true);
        }, () -> {
            setPlayState(false);
        }, errorMessage -> false,
                what -> false);

        mPlayVideoview.setProgressListener((currentTime, currentProgress, totalTime, currentTimeStr) -> {
            setCurrentTime(currentTimeStr);
            setCurrentProgress(currentProgress);
        });

        mPlayVideoview.setPlayState(this::setPlayState);

        mPlayVideoview.setTotalPorgress((totalTime, totalTimeStr) -> {
            setTotalTime(totalTimeStr);
        });
        mPlayVideoview.setLoadProgress(this::setLoadProgress);


    }

    private void initSeekbar(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LoggerManager.d("onProgressChanged  : " + progress+ "  " + fromUser);
                // Only drags seek, since setCurrentProgress moves the bar on every tick and would
                // otherwise seek each time.
                if (fromUser) {
                    mPlayVideoview.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initBtnClick() {
        // Acts as a single tap while the preview shows, starting the video, and as a double tap
        // afterwards, toggling playback, with no 300 ms wait.
        mViewHolder.getView(R.id.play_video_view_flag_second).setOnClickListener(v -> {
            if (mViewHolder.getView(R.id.play_video_first_show_group).getVisibility() == VISIBLE) {
                onClickListener(v);
            } else {
                onDoubleClickListener(v);
            }
        });

        mViewHolder.getView(R.id.play_video_view_screen).setOnClickListener(v -> {

        });
    }

     /**
      * Pause icon while playing, play icon otherwise; also fed by KVideoView's play-state
      * callback.
      */
     public void setPlayState(boolean isPlaying) {
        mViewHolder.setImageResource(R.id.play_video_view_flag_second,
                isPlaying ? R.mipmap.biz_video_list_pause_second : R.mipmap.biz_video_list_play_second);
    }

    public void setClickListener(OnPlayVideoViewClickListener listener) {
        mClickListener = listener;
    }

    public void setDoubleClickListener(OnPlayVideoViewDoubleClickListener listener) {
        mDoubleClickListener = listener;
    }

    public  void setTitle(String title) {
        mViewHolder.setText(R.id.play_video_view_title, title);
    }

     public void setCurrentTime(String currentTime) {
        mViewHolder.setText(R.id.play_video_view_current_progress, currentTime);
    }

     /**
      * Bars that are hidden are skipped, so a bar shown later catches up on the next tick; API 24
      * and up animate the change.
      */
     public void setCurrentProgress(int currentProgress) {
        if (seekBar.getVisibility() == VISIBLE) {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
                seekBar.setProgress(currentProgress, true);
            } else {
                seekBar.setProgress(currentProgress);
            }
        }

        if (progressBar.getVisibility() == VISIBLE) {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
                progressBar.setProgress(currentProgress, true);
            } else {
                progressBar.setProgress(currentProgress);
            }
        }
    }

    /**
     * Buffer percentage becomes the secondary progress of whichever bar is visible.
     */
    public void setLoadProgress(int loadProgress) {
        if (seekBar.getVisibility() == VISIBLE) {
            seekBar.setSecondaryProgress(loadProgress);
        }

        if (progressBar.getVisibility() == VISIBLE) {
            progressBar.setSecondaryProgress(loadProgress);
        }
    }

     /**
      * Both the main and the second overlay carry a total-time label.
      */
     public void setTotalTime(String totalTime) {
        mViewHolder.setText(R.id.play_video_view_total, totalTime);
        mViewHolder.setText(R.id.play_video_view_second_total, totalTime);
    }

    private void onClickListener(View view) {


        LoggerManager.d("btn listener:", "btn is clicked!");
        if (mViewHolder.getView(R.id.play_video_first_show_group).getVisibility() == VISIBLE) {
            // Captured so the later callback can tell whether the card still holds the same page.
            String htmlUrl = mHtmlUrl;
            parserVideoUrl(mHtmlUrl, url -> post(() -> {
                        LoggerManager.e("parserVideoUrl url " + url);
                        // A card reset or given another page meanwhile shows its preview again:
                        // the late address is dropped.
                        if (!htmlUrl.equals(mHtmlUrl) || mViewHolder.getView(R.id.play_video_first_show_group).getVisibility() == VISIBLE) {
                            return;
                        }
                        // KVideoView loads a new address, and the same one again resumes it.
                        mPlayVideoview.setUrl(url);
                        mPlayVideoview.play();
                    }
            ));

            // Hidden before the address arrives, so another tap only toggles controls instead of
            // fetching again; reset shows the group again, which makes the callback drop the
            // address.
            mViewHolder.getView(R.id.play_video_first_show_group).setVisibility(GONE);
            mPlayVideoview.setVisibility(VISIBLE);
        }

        // Every single tap toggles the overlays, including the one that starts the video.
        showControlView();

        if (mClickListener != null) {
            mClickListener.onPlayViewViewClick(this);
        }
    }

    private void onDoubleClickListener(View view) {
        LoggerManager.d("btn listener:", "btn is doubleClicked!");
        // play and pause notify KVideoView's play-state listener, which switches the play icon.
        if (!mPlayVideoview.isPlaying()) {
            if (mViewHolder.getView(R.id.play_video_view_flag).getVisibility() == VISIBLE) {
                mViewHolder.getView(R.id.play_video_view_flag).setVisibility(GONE);
            }
            mPlayVideoview.play();
        } else {
            mPlayVideoview.pause();
        }
        if (mDoubleClickListener != null) {
            mDoubleClickListener.onPlayViewViewDoubleClick(this);
        }
    }

    /**
     * A null or empty array holds nothing.
     */
    private boolean hasValue(int[] array, int value) {
        if (array == null || array.length == 0) {
            return false;
        }

        for (int i : array) {
            if (i == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * Flips the second group and shows the main group only while the second is hidden, so the two
     * alternate. After reset the first tap shows the second group and the next shows the main one.
     * The title is first put back in the main group, so from then on it hides and shows with it.
     */
    private void showControlView() {
        View secondView = mViewHolder.getView(R.id.play_video_control_second_group);
        View mainView = mViewHolder.getView(R.id.play_video_control_group);
        if (secondView.getVisibility() == VISIBLE) {
            secondView.setVisibility(GONE);
        } else {
            secondView.setVisibility(VISIBLE);
        }

        Group group = (Group) mainView;
        if (!hasValue(group.getReferencedIds(), R.id.play_video_view_title)) {
            // Copies the current ids and appends the title id last.
            int[] tmp = new int[group.getReferencedIds().length + 1];
            tmp[tmp.length - 1] = R.id.play_video_view_title;
            //将数组拷贝到新的数组中
            System.arraycopy(group.getReferencedIds(), 0, tmp, 0, group.getReferencedIds().length);
            group.setReferencedIds(tmp);
        }

        if (secondView.getVisibility() == VISIBLE) {
            mainView.setVisibility(GONE);
        } else {
            mainView.setVisibility(VISIBLE);
        }



    }

    public void setUrl(String url) {
        // Only stored; nothing loads until the first tap parses this page.
        mHtmlUrl = url;
    }

    public void setPreImageUrl(String url) {
        // Glide loads into the preview image, caching both the source and the decoded image on
        // disk, with a placeholder until it arrives.
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_tmp_background)
                .into((ImageView) findViewById(R.id.play_video_view_pre_img));
    }

    private interface OnParserUrl{
        void onParserUrl(String url);
    }

    // 从网页源码中截取 playurl 字段得到 mp4 地址
    private void parserVideoUrl(String url, OnParserUrl listener) {
        // The page is fetched off the UI thread, and the listener runs on that worker thread, so
        // callers must post back. If the playurl marker is absent or the request fails, the
        // listener is never called; a failed request resets the card.
        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(url).get();
                String html = doc.html();
                // Only the first playurl is used. Escaped text such as \/v\/a.mp4 after the marker
                // is cut at .mp4, stripped of backslashes and given .mp4 again, yielding /v/a.mp4.
                String[] content = html.split("\"playurl\":\"");
                if (content.length >= 2) {
                    String insetStr = content[1];
                    String[] tmp = insetStr.split(".mp4");
                    if (listener != null) {
                        listener.onParserUrl(tmp[0].replaceAll("\\\\", "") + ".mp4");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The preview comes back, so a tap can try again.
                post(this::reset);
            }
        }).start();
    }
}
