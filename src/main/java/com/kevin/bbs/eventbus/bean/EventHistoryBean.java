/*
 * Event payload that pairs one HistoryData record with the insertOrDelete flag; what true and
 * false mean is fixed only by the code that posts and reads the event.
 */
package com.kevin.bbs.eventbus.bean;

import com.kevin.biz.roomdata.history.HistoryData;
import com.kevin.lib.base.bean.BaseBean;

public class EventHistoryBean extends BaseBean {

    private HistoryData historyData;

    private boolean insertOrDelete;

    public HistoryData getHistoryData() {
        return historyData;
    }

    public void setHistoryData(HistoryData historyData) {
        this.historyData = historyData;
    }

    public boolean isInsertOrDelete() {
        return insertOrDelete;
    }

    public void setInsertOrDelete(boolean insertOrDelete) {
        this.insertOrDelete = insertOrDelete;
    }
}
