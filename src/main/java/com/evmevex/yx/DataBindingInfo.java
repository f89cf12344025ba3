package com.evmevex.yx;

/**
 * DataBinding信息
 */
public class DataBindingInfo {
}
