/*
 * A Gson TypeToken subclass that captures NoAdsModel as a generic type, so Gson can read the type
 * through getType.
 */
package com.allelin.admob.nativead;

import com.allelin.provider.model.NoAdsModel;

class NoAdsModelTypeToken extends com.google.gson.reflect.TypeToken<NoAdsModel> {

    public NoAdsModelTypeToken() {}
}
