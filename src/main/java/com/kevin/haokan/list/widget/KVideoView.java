/*
 * Wraps an Android VideoView inflated from a layout and turns its playback into callbacks. play
 * starts the VideoView and a Timer whose ticks, under the view's lock, read position, duration and
 * buffer percentage. Position and duration reach their listeners through post on the UI thread,
 * while the buffer listener is called on the timer thread. pause and destory stop the timer, and
 * initVideoViewControl forwards prepared, completion, error and info events to caller interfaces.
 * Each listener is one field, replaced by its setter.
 */
package com.kevin.haokan.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kevin.haokan.list.R;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.widget.ViewHolder;

import java.util.Formatter;
import java.util.Timer;
import java.util.TimerTask;

public class KVideoView extends ConstraintLayout {

    private VideoView mVideoView = null;
    /**
     * Last address given to setUrl, compared to skip reloading the same video.
     */
    private String url = null;
    private ViewHolder mViewHolder = null;
    private IOnKVideoViewProgressListener mProgressListener = null;
    private IOnKVideoViewTotalProgress mTotalProgress = null;
    private IOnKVideoViewLoadProgress mLoadProgress = null;
    private IOnKVideoViewPlayState mPlayState = null;


    /**
     * Created by startTimer and cleared by stopTimer.
     */
    private TimerTask timerTask = null;
    private Timer timer = null;

    public KVideoView(Context context) {
        this(context, null);
    }

    public KVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every other method uses mVideoView, which exists only once the layout is inflated here.
        initView();
    }

    //进度变化回调
    public void setProgressListener(IOnKVideoViewProgressListener listener) {
        mProgressListener = listener;
    }

    //缓冲进度变化回调
    public void setLoadProgress(IOnKVideoViewLoadProgress listener) {
        mLoadProgress = listener;
    }

    //总进度回调
    public void setTotalPorgress(IOnKVideoViewTotalProgress listener) {
        mTotalProgress = listener;
    }

    //播放状态回调
    public void setPlayState(IOnKVideoViewPlayState listener) {
        mPlayState = listener;
    }



    public String getUrl() {
        return url;
    }

    //仅在地址变化时加载视频
    public void setUrl(String url) {
        // url must not be null; an unchanged address keeps the loaded video and its position, so
        // the next play resumes.
        if (!url.equals(this.url)) {
            mVideoView.setVideoPath(url);
        }
        this.url = url;
    }

    /**
     * Calling again replaces all four callbacks. A null listener ignores its event, and error or
     * info then return false, telling VideoView the event was not handled.
     */
    public void initVideoViewControl(final IOnKVideoViewPreparedListener prepareListener,
                                     final IOnKVideoViewCompletionListener completionListener,
                                     final IOnKVideoViewErrorListener errorListener,
                                     final IOnKVideoViewInfoListener infoListener) {

        //自定义视频播放准备好的事件
        mVideoView.setOnPreparedListener(mp -> {
            if (prepareListener != null) {
                prepareListener.onKVideoViewPrepared();
            }


        });

        //自定义视频播放完毕事件
        mVideoView.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onKVideoViewCompletion();
            }
            // Ticks report only while playing, so completion sends the final 100 percent with the
            // position set to the duration.
            if (mProgressListener != null) {
                long time = mVideoView.getDuration();
                mProgressListener.onKVideoViewProgress(time, 100, time, stringForTime(time));
            }
        });

        //自定义视频播放错误事件
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (errorListener != null) {
                // The MediaPlayer what and extra codes are dropped; the listener gets only this
                // fixed message.
                return errorListener.onKVideoViewError("视频解析异常");
            }
            return false;
        });

        //自定义视频播放信息提示事件
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            if (infoListener != null) {
                return infoListener.onKVideoViewInfo(what);
            }
            return false;
        });
    }

    private void initView() {
        mViewHolder = new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.kvideoview, this));
        mVideoView = mViewHolder.getView(R.id.videoView);
    }

    private void readProgress() {
        long totalTime = mVideoView.getDuration();

        if (mVideoView.isPlaying()) {
            long position = mVideoView.getCurrentPosition();
            int progress = (int) getCurrentProgress(position, totalTime);
            LoggerManager.e("currentProgress :　" + position + "   " + stringForTime(position) + "  " + progress + "   " + totalTime + "    " + stringForTime(totalTime));
            // This runs on the Timer thread, and posting moves the listener calls to the UI
            // thread. While the view is detached, post keeps them until it is attached again.
            post(() -> {
                if (mProgressListener != null) {
                    mProgressListener.onKVideoViewProgress(position, progress, totalTime, stringForTime(position));
                }
                if (mTotalProgress != null) {
                    mTotalProgress.onKVideoViewTotalProgress(totalTime, stringForTime(totalTime));
                }

            });
        }
    }

    /**
     * Called from the timer thread, and the listener is called there too, without the post used by
     * readProgress.
     */
    private void readLoadDataProgress() {
        if (mLoadProgress != null) {
            mLoadProgress.onKVideoViewLoadProgress(mVideoView.getBufferPercentage());
        }
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /**
     * Restarts the timer on each call, so repeated plays still leave a single timer.
     */
    public void play() {
        mVideoView.start();
        if (mPlayState != null) {
            mPlayState.onKVideoViewPlayState(true);
        }
        startTimer();
    }

    /**
     * Stopping the timer ends progress reports until the next play.
     */
    public void pause() {
        mVideoView.pause();
        if (mPlayState != null) {
            mPlayState.onKVideoViewPlayState(false);
        }
        stopTimer();
    }

    /**
     * Clears the listeners and the VideoView reference. Every other method dereferences
     * mVideoView, so the instance cannot be used afterwards. A timer tick holds the same lock, so
     * this waits for a running tick.
     */
    public synchronized void destory() {
        mVideoView.pause();
        stopTimer();
        mLoadProgress = null;
        mProgressListener = null;
        mTotalProgress = null;
        mVideoView = null;
    }

    /**
     * progress is a percentage of the duration: 50 on a 240000 ms video seeks to 120000 ms. The
     * product is computed in int, so at 100 percent durations above 21474836 ms overflow.
     */
    public void seekTo(int progress) {
        int currentProgress = (progress * (int) mVideoView.getDuration()) / 100;
        mVideoView.seekTo(currentProgress);
    }

    /**
     * 转换视频播放时间格式
     *
     * @param timeMs 毫秒
     * @return 格式化00:00:00
     */
    public static String stringForTime(long timeMs) {
        // 3725000 ms gives 3725 s, so 1 hour, 2 minutes, 5 seconds and 01:02:05; 125000 ms has no
        // hours and gives 02:05, and -1 gives 00:00.
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        LoggerManager.i("timeMs=" + timeMs);
        if (hours != 0) {
            return new Formatter().format("%02d:%02d:%02d",
                    hours, minutes, seconds).toString();
        } else {
            return new Formatter().format("%02d:%02d",
                    minutes, seconds).toString();
        }
    }

    /**
     * Rounds up: at 1000 ms of 3000 ms, 100000 % 3000 is 1000, so 1 is added to 100000 / 3000 = 33
     * for 34. A negative position or a duration not above 0 gives 0.
     */
    private long getCurrentProgress(long currentTime, long totalTime) {
        long currentProgress = 0;
        if (currentTime >= 0 && totalTime > 0) {
            currentProgress = 100 * currentTime % totalTime > 0 ? 1 : 0;
            currentProgress += 100 * currentTime / totalTime;
            return currentProgress;

        } else {
            return currentProgress;
        }
    }

    /**
     * Stopping first keeps a single timer; the first tick runs at once, then every 500 ms on the
     * Timer's own thread.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // destory clears mVideoView under this same lock, so a tick either completes
                // before it or sees null and does nothing.
                synchronized (KVideoView.this) {
                    if (mVideoView != null) {
                        KVideoView.this.readProgress();
                        KVideoView.this.readLoadDataProgress();
                    }
                }
            }
        };
        timer.schedule(timerTask, 0, 500);
    }

    /**
     * Timer.cancel ends the timer thread after any tick already running; purge first drops
     * cancelled tasks from its queue.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    public interface IOnKVideoViewPreparedListener {
         void onKVideoViewPrepared();
    }

    public interface IOnKVideoViewCompletionListener {
         void onKVideoViewCompletion();
    }

    /**
     * The result goes back to VideoView as whether the error was handled.
     */
    public interface IOnKVideoViewErrorListener {
         boolean onKVideoViewError(String errorMessage);
    }

    /**
     * Receives MediaPlayer info codes. The result goes back to VideoView as whether the info was
     * handled.
     */
    public interface IOnKVideoViewInfoListener {
         boolean onKVideoViewInfo(int info);
    }

    /**
     * currentProgress is 0 to 100, from getCurrentProgress or 100 at completion.
     */
    public interface IOnKVideoViewProgressListener {
         void onKVideoViewProgress(long currentTime, int currentProgress, long totalTime, String currentTimeStr);
    }

    /**
     * loadProgress is VideoView's buffer percentage.
     */
    public interface IOnKVideoViewLoadProgress {
         void onKVideoViewLoadProgress(int loadProgress);
    }

    public interface IOnKVideoViewTotalProgress {
         void onKVideoViewTotalProgress(long totalTime, String totalTimeStr);
    }

    /**
     * true after play, false after pause.
     */
    public interface IOnKVideoViewPlayState{
        void onKVideoViewPlayState(boolean isPlaying);
    }

}
