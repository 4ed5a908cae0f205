/*
 * Holds an application Context weakly so it can be collected; getContext returns null before init
 * or once it has been collected.
 */
package com.kevin.aspectj.util;

import android.content.Context;

import java.lang.ref.WeakReference;

public class Aspectj {

    private static WeakReference<Context> mContext;

    public static void init( Context context ){
        mContext = new WeakReference<Context>(context);
    }

    public static Context getContext(){
        if (mContext != null){
            return mContext.get();
        }else{
            return null;
        }
    }
}
