// Stands in for youth Banner 1.4 (com.youth.banner, not served by any registry at that API):
// told which image (0-based, in the order given to setImages) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
