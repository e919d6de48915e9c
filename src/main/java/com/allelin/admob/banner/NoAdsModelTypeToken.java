/*
 * Gives Gson the NoAdsModel type for parsing the fallback model JSON.
 */
package com.allelin.admob.banner;

import com.allelin.provider.model.NoAdsModel;

import com.google.gson.reflect.TypeToken;

class NoAdsModelTypeToken extends TypeToken<NoAdsModel> {
    public NoAdsModelTypeToken() {
    }
}
