/*
 * Keeps one item per event id in a lazily created map, which subclasses fill on a begin event and
 * empty on an end event.
 */
package com.kevin.aspectj.track.base;

import android.os.Build;
import android.util.ArrayMap;

import com.kevin.aspectj.util.EPSLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * function : 按事件 id 保存数据项的切面基类
 */

public abstract class MapAspect <T> extends BaseAspect {
    
    /**
     * Stays null until the first addItem, so removeItem and containKey treat null as an empty map.
     */
    private Map<String, T> mItems = null;


    protected void addItem( String eventId , T item ){
        if (mItems == null) {
            // android.util.ArrayMap exists only from API 19, hence the HashMap fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                mItems = new ArrayMap<>();
            }else{
                mItems = new HashMap<>();
            }
        }
        // A repeated id replaces the older item; for example, a second begin for the same id
        // resets its stored start.
        if (mItems.containsKey(eventId)) {
            removeItem(eventId);
        }
        mItems.put(eventId, item);

    }

    protected void removeItem(String eventId) {
        if (mItems == null || !mItems.containsKey(eventId)) {
            return;
        }
        mItems.remove(eventId);
        EPSLog.e("EPS_ASPECT_", "剩余数据  " + Arrays.toString(mItems.values().toArray()));
    }

    protected boolean containKey( String eventId ){
        if (mItems == null){
            return false;
        }
        if (mItems.containsKey(eventId)){
            return true;
        }else{
            return false;
        }
    }
}
