/*
 * Holds one AppService in a public final field set at construction.
 */
package app.conversation.thread;

import service.AppService;

public final class ServiceHolder {
    public final AppService service;

    public ServiceHolder(AppService service) {
        this.service = service;
    }
}
