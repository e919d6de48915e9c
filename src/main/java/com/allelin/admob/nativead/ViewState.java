/*
 * Display states a native ad view can be in: showing an ad, hidden, or loading.
 */
package com.allelin.admob.nativead;

public enum ViewState {
    SHOW, HIDE, LOADING
}
