/*
 * One callback for a successful connection, one for a failed connection.
 */
package callbacks;

/**
 * Reports how connecting to the billing service went.
 */
public interface BillingListener {

    void onConnected();

    void onConnectionFailed();
}
