/*
 * A no-argument callback run once the needed permissions are granted.
 */
package com.calranix.www.calranix.base;

public interface MyCallBack {
    void callback();
}
