/*
 * Hands an implementer a RequestCall to keep as its reload action.
 */
package com.dormerex.lib.network;

public interface ISetReloadAction {

    void setReloadAction(RequestCall requestCall);
}
