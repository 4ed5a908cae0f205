/*
 * Declares adding, removing one, or removing every call keyed by a tag of type T.
 */
package com.dormerex.lib.network;

public interface IRequestManager<T> {

    void addCalls(T tag);

    void removeCall(T tag);

    void removeAllCalls();
}
