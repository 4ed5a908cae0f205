package com.kevin.bbs.parsehtml;

/**
 * Told the outcome of one parse.
 */
public interface IParseHtmlCallback<T> {
    void onParseHtmlSuccess(T bean);

    void onParseHtmlFailed(T bean);
}
