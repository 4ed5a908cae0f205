/*
 * Event payload that pairs one CollectData record with the insertOrDelete flag; what true and
 * false mean is fixed only by the code that posts and reads the event.
 */
package com.kevin.bbs.eventbus.bean;

import com.kevin.biz.roomdata.collect.CollectData;
import com.kevin.lib.base.bean.BaseBean;

public class EventCollectBean extends BaseBean {

    private CollectData collectData;

    private boolean insertOrDelete;

    public CollectData getCollectData() {
        return collectData;
    }

    public void setCollectData(CollectData collectData) {
        this.collectData = collectData;
    }

    public boolean isInsertOrDelete() {
        return insertOrDelete;
    }

    public void setInsertOrDelete(boolean insertOrDelete) {
        this.insertOrDelete = insertOrDelete;
    }
}
