/*
 * Compound view that shows saved searches as clickable tags inside a FlexBoxLayout, with a clear
 * button above them. The clear button starts hidden and is hidden again by clearSubView.
 * setArraySource shows it even for an empty list. Tag clicks pass the item's SearchData to the
 * listener. A clear click first removes all tags and then calls onClearClick. With no listener
 * set, clicks only change the view.
 */
package com.kevin.lz13.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kevin.biz.roomdata.search.SearchData;
import com.kevin.lib.widget.FlexBoxLayout;
import com.kevin.lz13.search.R;

import java.util.List;

public class SearchHistoryLayout extends ConstraintLayout {

    private FlexBoxLayout mFlexBozLayout = null;

    private OnSearchHistoryClickListener mOnSearhHistoryListener = null;

    public SearchHistoryLayout(Context context) {
        super(context);
        initView();
    }

    public SearchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchHistoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run in every constructor before any other method, because mFlexBozLayout is null until
     * this runs.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.biz_search_history_layout,this);
        this.mFlexBozLayout = (FlexBoxLayout) findViewById(R.id.biz_search_history_box_layout);

        // Tags are removed before the listener is told, so the listener sees an already empty box.
        findViewById(R.id.biz_search_layout_clear).setOnClickListener(v -> {
            clearSubView();
            if(mOnSearhHistoryListener != null){
                mOnSearhHistoryListener.onClearClick();
            }
        });

        findViewById(R.id.biz_search_layout_clear).setVisibility(INVISIBLE);
    }

    public void clearSubView(){
        mFlexBozLayout.removeAllViews();
        findViewById(R.id.biz_search_layout_clear).setVisibility(INVISIBLE);
    }

    /**
     * This overloads ViewGroup.addView with a SearchData argument rather than overriding it.
     * Because the item is inflated with a null parent, the layout params of its root are dropped
     * and the box applies its own defaults. The clear button's visibility is left as it is.
     */
    public void addView(final SearchData data){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.biz_search_history_item,null);
        TextView textView = (TextView) view.findViewById(R.id.biz_search_layout_item_txt);
        textView.setText(data.message);
        mFlexBozLayout.addView(view);

        // Only the text view is clickable, not the whole inflated item.
        textView.setOnClickListener( v ->{
            if(mOnSearhHistoryListener != null){
                mOnSearhHistoryListener.onClick(data);
            }
        });

    }

    /**
     * Replaces all current tags with one tag per entry, in list order.
     */
    public void setArraySource(List<SearchData> list){
        mFlexBozLayout.removeAllViews();
        findViewById(R.id.biz_search_layout_clear).setVisibility(VISIBLE);
        for(SearchData data : list){
            addView(data);
        }
    }

    public void setOnSearhHistoryListener(OnSearchHistoryClickListener onSearhHistoryListener) {
        mOnSearhHistoryListener = onSearhHistoryListener;
    }

    public interface OnSearchHistoryClickListener{
      void onClearClick();

      void onClick(SearchData data);
    }
}
