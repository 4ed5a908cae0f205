package com.kevin.lib.share;

/**
 * This module has no binding layouts and the same BR ids as the room module, so its mapper is that
 * one's.
 */
public class DataBinderMapperImpl extends com.kevin.biz.roomdata.DataBinderMapperImpl {
}
