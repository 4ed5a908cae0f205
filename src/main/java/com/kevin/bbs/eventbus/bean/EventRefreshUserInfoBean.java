package com.kevin.bbs.eventbus.bean;

import com.kevin.lib.base.bean.BaseBean;

/**
 * 刷新用户信息的事件
 */
public class EventRefreshUserInfoBean extends BaseBean {

}
