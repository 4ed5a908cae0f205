/*
 * Builds pressed, focused, disabled and default states in code. Both methods list the states in
 * the same order because a state list uses the first entry that matches, so the catch-all default
 * must come last.
 */
package com.kevin.lib.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListUtil {

    /**
     * 按 按下 / 获取焦点 / 不可用 / 普通 的顺序生成 selector，为 null 的状态跳过
     */
    public static StateListDrawable createSelector(Drawable normal, Drawable pressed, Drawable focused, Drawable unable) {
        StateListDrawable drawable = new StateListDrawable();
        if (pressed != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        }
        if (focused != null) {
            drawable.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_enabled}, focused);
        }
        if (unable != null) {
            // The pressed and focused entries also require enabled, so a disabled view that is
            // pressed falls through to this entry.
            drawable.addState(new int[]{-android.R.attr.state_enabled}, unable);
        }
        if (normal != null) {
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // Unlike createSelector, all four rows are always present, whatever the color values are.
        int[][] states = {
                {android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_focused, android.R.attr.state_enabled},
                {-android.R.attr.state_enabled},
                {}
        };
        return new ColorStateList(states, new int[]{pressed, focused, unable, normal});
    }
}
