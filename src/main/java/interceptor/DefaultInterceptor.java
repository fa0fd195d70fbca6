package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor added to every client with interceptors on; the int form is the extra one. It passes
 * each request on unchanged.
 */
public class DefaultInterceptor implements Interceptor {

    public final int type;

    public DefaultInterceptor() {
        this(1);
    }

    public DefaultInterceptor(int type) {
        this.type = type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
