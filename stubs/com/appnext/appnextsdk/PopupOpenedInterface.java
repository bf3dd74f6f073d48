// Stand-in for Appnext's PopupOpenedInterface.
package com.appnext.appnextsdk;

public interface PopupOpenedInterface {
    void popupOpened();
}
