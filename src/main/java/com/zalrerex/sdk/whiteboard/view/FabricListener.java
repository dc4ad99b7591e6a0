package com.zalrerex.sdk.whiteboard.view;

/**
 * Listener that TouchPresenter hands to its FabricCache. It declares no calls: nothing in the SDK
 * notifies it yet.
 */
public interface FabricListener {
}
