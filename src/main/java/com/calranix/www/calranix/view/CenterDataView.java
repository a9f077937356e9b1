/*
 * Adds no methods; implementers only provide BaseView's Http.
 */
package com.calranix.www.calranix.view;

public interface CenterDataView extends BaseView {
}
