// Stand-in for Appnext's PopupClosedInterface.
package com.appnext.appnextsdk;

public interface PopupClosedInterface {
    void popupClosed();
}
