/*
 * Callback that receives a connectivity change as one boolean, true when connected.
 */
package glide.lifecycle;

public interface NetworkConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
