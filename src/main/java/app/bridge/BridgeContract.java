package app.bridge;

/**
 * The bridge between the app and its source.
 */
public interface BridgeContract {
}
