/*
 * One tab of BottomBar: inflates bottom_bar_item and keeps the BarImageView icon and TextView
 * title found in it. It ties the two together so one color call tints both, while the selected
 * state lives only on the icon.
 */
package com.kevin.lib.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kevin.lib.R;

public class BottomBarItem extends LinearLayout {

    private BarImageView icon;
    private TextView title;

    public BottomBarItem(Context context) {
        super(context);
        initView();
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.navigationBGColor));

        LayoutInflater.from(getContext()).inflate(R.layout.bottom_bar_item, this, true);

        icon = findViewById(R.id.bottomBarItemIcon);
        title = findViewById(R.id.bottomBarItemTxt);
        // Works before setRenderPic because BarImageView's constructor has already loaded a
        // default picture, which setRenderColor needs.
        icon.setRenderColor(ContextCompat.getColor(getContext(), R.color.navigationTxtNormalColor));
        icon.setRenderPic(R.mipmap.ic_tab_setting_normal);

        // Uses a software layer because BlurMaskFilter, which BarImageView's paints use, is not
        // applied under hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        setClipChildren(false);
    }

    public void setTitle(String txt) {
        // A null title leaves the previous text unchanged.
        if (txt == null) return;
        title.setText(txt);
    }

    public void setTitle(int txtId) {
        title.setText(getResources().getString(txtId));
    }

    public void setIcon(int id) {
        icon.setRenderPic(id);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
        icon.setRenderColor(color);
    }

    public boolean getSelectedState() {
        return icon.isSelected();
    }

    public void setSelectedState(boolean selectedState) {
        icon.setSelected(selectedState);
    }
}
