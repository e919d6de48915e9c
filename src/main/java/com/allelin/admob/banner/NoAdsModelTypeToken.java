package com.allelin.admob.banner;

import com.allelin.provider.model.NoAdsModel;

import json.TypeCapture;

/**
 * Captures NoAdsModel as the target type when parsing the cross-promotion JSON from remote config.
 */
class NoAdsModelTypeToken extends TypeCapture<NoAdsModel> {
    public NoAdsModelTypeToken() {
    }
}
