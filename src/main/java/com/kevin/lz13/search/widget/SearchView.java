/*
 * Search input made of an EditText, a clear icon and an IME search action, reporting to an
 * optional delegate. After the first layout pass it focuses the field and opens the keyboard once.
 * The clear icon is shown only while the text is non-blank after trimming. onSearchViewSearched
 * fires on the keyboard's search action with the current text. onSearchViewClear fires on a
 * clear-icon click, on focus loss and on every text change that leaves non-blank text.
 */
package com.kevin.lz13.search.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kevin.lz13.search.R;

public class SearchView extends LinearLayout {

    private EditText mSearchEdit = null;

    private ImageView mClearImg = null;

    /**
     * When true, the keyboard is hidden when the search action fires, before the delegate is
     * called.
     */
    private boolean autoHideKeyBroad = true;

    public void setAutoHideKeyBroad(boolean autoHideKeyBroad) {
        this.autoHideKeyBroad = autoHideKeyBroad;
    }

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Listeners are installed before setText("") runs. That way the initial empty text already
     * hides the clear icon through both setText and afterTextChanged.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.biz_search_edit,this,true);

        mClearImg = findViewById(R.id.bizSearchClearImg);
        mSearchEdit = findViewById(R.id.bizSearchEdit);

        mClearImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field triggers afterTextChanged, which hides the icon, before the
                // delegate is notified.
                mSearchEdit.setText("");
                if(mDelegate != null){
                    mDelegate.onSearchViewClear(SearchView.this);
                }
            }
        });

        showClearFunction(mSearchEdit,mClearImg);
        initSearchConfig(mSearchEdit);
        setText("");

        // Removes itself after the first layout so the keyboard opens only once. Below API 16 the
        // older method name is used.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showInputSoft();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Focus is requested first because showSoftInput targets the view that must already hold
     * focus.
     */
    public void showInputSoft(){
        mSearchEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示输入法
        inputManager.showSoftInput(mSearchEdit,0);
    }

    /**
     * Null or empty input hides the clear icon here. Non-empty input leaves the icon to
     * afterTextChanged. The cursor goes to the end: "abc" puts it at 3, and null puts it at 0.
     */
    public void setText(String search){
        if(search == null || "".equals(search)){
            mClearImg.setVisibility(View.GONE);
        }
        mSearchEdit.setText(search);
        mSearchEdit.setSelection(search == null ? 0 : search.length());
    }

    public String getText(){
        return mSearchEdit.getText().toString();
    }

    /**
     * On focus gain the icon appears only if the trimmed text is non-empty. On focus loss it is
     * always hidden and the delegate's onSearchViewClear is called.
     */
    private void showClearFunction(final EditText editText, final View showView){

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFoCus) {
                if(hasFoCus){
                    if(!TextUtils.isEmpty(editText.getText().toString().trim())){
                        showView.setVisibility(View.VISIBLE);
                    }
                }else{
                    showView.setVisibility(View.GONE);
                    if(mDelegate != null){
                        mDelegate.onSearchViewClear(SearchView.this);
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means text of only spaces, such as "  ", hides the icon and does not
                // notify the delegate.
                if(!TextUtils.isEmpty(editable.toString().trim())){
                    if(showView.getVisibility() == View.GONE){
                        showView.setVisibility(View.VISIBLE);
                    }

                    if(mDelegate != null){
                        mDelegate.onSearchViewClear(SearchView.this);
                    }

                }else{
                    if(showView.getVisibility() == View.VISIBLE){
                        showView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Sets the keyboard's action key to search. The listener returns true to consume only that
     * action and lets every other action pass.
     */
    private void initSearchConfig(final EditText editText){
        mSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    if(autoHideKeyBroad){
                        InputMethodManager inputMethodManager = ((InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        // The window token comes from the focused view of the hosting activity, so
                        // the view's context must be an Activity.
                        inputMethodManager.hideSoftInputFromWindow(((Activity)getContext()).getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    if(mDelegate != null){
                        mDelegate.onSearchViewSearched(SearchView.this,editText.getText().toString());
                    }

                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    /**
     * Null until setDelegate is called. setDelegate returns this so it can be chained after
     * construction.
     */
    private OnSearchViewDelegate mDelegate = null;
    public SearchView setDelegate(OnSearchViewDelegate mDelegate) {
        this.mDelegate = mDelegate;
        return this;
    }

    public interface OnSearchViewDelegate{
        void onSearchViewSearched(SearchView searchView,String text);
        void onSearchViewClear(SearchView searchView);
    }
}
