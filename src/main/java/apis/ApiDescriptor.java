/*
 * Names an API and pairs it with a tag and the ClientFactory that ApiClient calls to build its
 * GmsClient.
 */
package apis;

import api.ClientTag;

import builders.ClientFactory;

public final class ApiDescriptor {
    public final String name;
    public final ClientFactory factory;
    public final ClientTag tag;

    public ApiDescriptor(String name, ClientFactory factory, ClientTag tag) {
        this.name = name;
        this.factory = factory;
        this.tag = tag;
    }
}
