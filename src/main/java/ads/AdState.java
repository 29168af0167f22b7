/*
 * The states an interstitial load moves through.
 */
package ads;

/**
 * Where the interstitial ad stands.
 */
public enum AdState {
    NOT_LOADED,
    LOADING,
    AD_LOADED,
    AD_FAILED
}
