package app.compose;

/**
 * Kind of connect error held by FensaLiaError and compared by identity.
 */
public enum FensaLiaStatus {

    AlreadyConnected,

    Generic;

    FensaLiaStatus(){}
}
