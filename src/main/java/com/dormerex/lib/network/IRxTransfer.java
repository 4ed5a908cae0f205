/*
 * Pairs a CallAdapter for result type T with the IConverter used alongside it.
 */
package com.dormerex.lib.network;

import com.dormerex.lib.network.converter.IConverter;

public interface IRxTransfer<T> {

    CallAdapter<T> getCallAdapter();

    IConverter getIConverter();
}
