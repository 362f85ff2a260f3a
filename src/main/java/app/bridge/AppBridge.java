/*
 * Implements BridgeContract; its constructor takes an AppSource and has an empty body.
 */
package app.bridge;

import app.source.AppSource;

public final class AppBridge implements BridgeContract {
   public AppBridge(AppSource appSource) {
   }
}
