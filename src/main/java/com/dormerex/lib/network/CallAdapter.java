/*
 * Adapts a RequestCall into whatever result type T the implementer picks.
 */
package com.dormerex.lib.network;

public interface CallAdapter<T> {

    T adapt(RequestCall call);
}
