package com.dormerex.lib.network.converter;

/**
 * Turns a response into the value a request is used with.
 */
public interface IConverter {
}
