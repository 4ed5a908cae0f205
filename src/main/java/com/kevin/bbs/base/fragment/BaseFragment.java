/*
 * Base fragment giving subclasses a one-time first-resume hook, a slide-animated swap to another
 * fragment on the back stack, a back button that pops that stack, and one reusable loading dialog.
 * showDialogLoading and dismissLoading share mProgressHUD, which onDestroy also releases so no
 * dialog outlives the fragment.
 */
package com.kevin.bbs.base.fragment;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.duwenzhangbbs2.R;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.widget.dialog.ProgressHUD;

public abstract class BaseFragment extends Fragment {

    private boolean isFirstShow = true;
    protected Application app;
    /**
     * Bound to the main looper, so anything posted runs on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected ProgressHUD mProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is attached by onCreate, so getActivity() is non-null here.
        app = getActivity().getApplication();
    }


    @Override
    public void onResume() {
        super.onResume();
        // 仅在首次onResume时调用onFirstResume
        if (isFirstShow) {
            onFirstResume();
            // The flag lives only in this instance and is not saved, so a fragment recreated by
            // the system runs onFirstResume again.
            isFirstShow = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fragment第一次onResume时回调
     */
    protected void onFirstResume() {

    }

    protected void animInOut(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_right_in, R.animator.fragment_slide_left_out,
                R.animator.fragment_slide_left_in, R.animator.fragment_slide_right_out);
    }

    protected void addFragment(int resId, BaseFragment fragment, String currentFrag, String lastFrag) {
        LoggerManager.d("BaseFragment", "fragment current : " + currentFrag + "  last : " + lastFrag);
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // Animations must be set before replace and hide, since setCustomAnimations applies only
        // to operations added after it.
        animInOut(fragmentTransaction);
        fragmentTransaction.replace(resId, fragment, currentFrag);
        fragmentTransaction.hide(getParentFragmentManager().findFragmentByTag(lastFrag));
        // Recorded under currentFrag, so onKeyBack's popBackStack undoes both the replace and the
        // hide in one step.
        fragmentTransaction.addToBackStack(currentFrag);
        fragmentTransaction.commit();
    }

    protected void initBackView(View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onKeyBack();
            }
        });
    }

    protected void onKeyBack(){
        getFragmentManager().popBackStack();

    }

    public void showDialogLoading(String message) {
        // Null or empty messages and finishing activities are ignored; an existing dialog is
        // reused and only its text changes.
        if(!TextUtils.isEmpty(message) && getActivity() != null && !getActivity().isFinishing()) {
            if(mProgressHUD == null) {
                mProgressHUD = ProgressHUD.show(getActivity(), message);
            } else {
                mProgressHUD.setMessage(message);
                if(!mProgressHUD.isShowing()) {
                    mProgressHUD.show();
                }
            }
        }
    }

    public void dismissLoading() {
        if(mProgressHUD != null && getActivity() != null && !getActivity().isFinishing()) {
            mProgressHUD.dismiss();
            // Nulled so the next showDialogLoading builds a new dialog; if the activity is
            // finishing the dialog is left for onDestroy.
            mProgressHUD = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mProgressHUD != null) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }

    public void setData(Object data) {

    }

    /**
     * 刷新View
     */
    public void onRefreshView() {

    }
}
