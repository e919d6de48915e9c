// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;

    ResponseInfo(String responseId, String mediationAdapterClassName) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    @Override
    public String toString() {
        // The real SDK prints JSON here; this stub prints plain text.
        return "ResponseInfo{responseId=" + responseId + ", adapter=" + mediationAdapterClassName + "}";
    }
}
