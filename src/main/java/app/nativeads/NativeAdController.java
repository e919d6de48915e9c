/*
 * Operations a native ad view offers its owner: visibility, showing loaded content, showing a
 * pending load, and teardown.
 */
package app.nativeads;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public interface NativeAdController {

    void setVisible(boolean visible);

    void show(NativeBannerData content);

    void showWithLoading(Job ad, Function0 onDismiss);

    void destroy();

}
