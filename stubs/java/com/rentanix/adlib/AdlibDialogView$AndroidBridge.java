// Stand-in for the adlib ad SDK: the dialog ad's JavaScript bridge.
package com.rentanix.adlib;

public class AdlibDialogView$AndroidBridge {
    private final AdlibDialogView view;

    public AdlibDialogView$AndroidBridge(AdlibDialogView view) {
        this.view = view;
    }

    public static AdlibDialogView a(AdlibDialogView$AndroidBridge bridge) {
        return bridge.view;
    }
}
