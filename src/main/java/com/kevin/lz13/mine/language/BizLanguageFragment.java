/*
 * Lists the languages from LanguageUtil one per row and marks the current one. Tapping another row
 * clears every item's selection, stores the choice through LanguageUtil.saveData and redraws the
 * list. Shortly after, it restarts the app from its own launch intent. The list is built once, in
 * initView.
 */
package com.kevin.lz13.mine.language;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.widget.RecycleAdapter;
import com.kevin.bbs.widget.textview.LanguageItem;
import com.kevin.bbs.widget.textview.LanguageUtil;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizLanguageFragmentViewData;

import java.util.List;

public class BizLanguageFragment extends BaseKFragment<BizLanguageFragmentViewData> {
    @Override
    protected int layoutId() {
        return R.layout.biz_language_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSource();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getMainLayout().setClipChildren(false);
        showList(LanguageUtil.getLanguageSource());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showList(final List<LanguageItem> arraySource) {
        if (null == arraySource || arraySource.isEmpty() || null == getBinding()) {
            return;
        }
        RecyclerView listview = getBinding().bizLanguageListview;
        listview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listview.setAdapter(new RecycleAdapter<LanguageItem>(arraySource) {
            @Override
            public View getItemView(ViewGroup parent) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.biz_language_item_layout, null);
            }

            @Override
            public void onbindDataView(View itemView, final LanguageItem data, int postion) {
                setText(itemView, R.id.biz_language_item_txt, data.getMessasge());
                // The selected row gets the enabled background and its clickable layout is
                // disabled, so tapping the current language does nothing.
                itemView.setBackgroundResource(data.isSelected() ? R.drawable.item_click_enabled : R.drawable.item_click);
                itemView.findViewById(R.id.biz_language_layout_item).setEnabled(!data.isSelected());
                itemView.findViewById(R.id.biz_language_layout_item).setOnClickListener((view) -> {
                    for (LanguageItem item : arraySource) {
                        item.setSelected(false);
                    }
                    // The item is marked selected only if saveData returns true. After a failed
                    // save, no row stays selected.
                    data.setSelected(LanguageUtil.saveData(data.getFlag()));
                    // Redraws every row so the previous selection loses its background and
                    // disabled state.
                    notifyDataSetChanged();
                    // Relaunch the app so the chosen language takes effect
                    new Handler().postDelayed(() -> {
                        // The Handler is created on the main thread inside the click, so this runs
                        // there 100 ms after the tap. It uses the launch intent of this app's own
                        // package, and CLEAR_TOP removes any activities above the launch activity
                        // if it is already in the task.
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getApplication().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }, 100);
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initSource() {
    }
}
