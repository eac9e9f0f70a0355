// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// how a footer moves while it is pulled out (this stand-in always shows it at the bottom edge).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront
}
