/*
 * Builds typed Retrofit service proxies for each group of backend endpoints from the instance that
 * RetrofitClient.getClient returns, so the base URL, converters and HTTP client are whatever that
 * instance is configured with. Callers take an interface from here, then call its methods to get a
 * Call that they run themselves.
 */
package com.bravador.rafcouser.Remotly;

import com.bravador.rafcouser.Remotly.NetworkServices.AddressNetwork;
import com.bravador.rafcouser.Remotly.NetworkServices.AuthNetwork;
import com.bravador.rafcouser.Remotly.NetworkServices.CartNetwork;
import com.bravador.rafcouser.Remotly.NetworkServices.ChatNetwork;
import com.bravador.rafcouser.Remotly.NetworkServices.ProductNetwork;
import com.bravador.rafcouser.Remotly.NetworkServices.UserNetwork;

public class ApiUtils {

    /**
     * Retrofit.create builds a new proxy object each time, so each getter call returns a fresh
     * service instance; holding on to the result avoids rebuilding it.
     */
    public static AuthNetwork getAuthNetwork() {
        return RetrofitClient.getClient().create(AuthNetwork.class);
    }

    public static CartNetwork getCartNetwork() {
        return RetrofitClient.getClient().create(CartNetwork.class);
    }

    public static UserNetwork getUserNetwork() {
        return RetrofitClient.getClient().create(UserNetwork.class);
    }

    public static AddressNetwork getAddressNetwork() {
        return RetrofitClient.getClient().create(AddressNetwork.class);
    }

    public static ProductNetwork getProductNetwork() {
        return RetrofitClient.getClient().create(ProductNetwork.class);
    }

    public static ChatNetwork getChatNetwork() {
        return RetrofitClient.getClient().create(ChatNetwork.class);
    }

}
