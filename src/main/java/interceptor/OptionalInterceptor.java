package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor added when a client's optional interceptor flag is on. It passes each request on
 * unchanged.
 */
public class OptionalInterceptor implements Interceptor {

    public OptionalInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
