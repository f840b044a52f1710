package com.pz.xingfutao.api;

/**
 * Superclass of the server APIs. They build URLs and parse answers through static methods and
 * share no state, so it holds nothing.
 */
public abstract class BaseApi {
}
