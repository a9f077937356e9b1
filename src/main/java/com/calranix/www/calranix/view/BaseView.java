/*
 * Presenters pass each request and its subscriber to the view's Http.
 */
package com.calranix.www.calranix.view;

import rx.Observable;
import rx.Subscriber;

public interface BaseView {
    <T> void Http(Observable req, Subscriber<T> subscriber);
}
