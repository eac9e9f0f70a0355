// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// told when the guide has been shown and when it has been removed (last page dismissed or remove()).
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
