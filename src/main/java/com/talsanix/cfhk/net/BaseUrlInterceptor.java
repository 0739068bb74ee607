/*
 * Rewrites each outgoing OkHttp request and checks each response for an expired login. Before
 * sending, it adds the stored Authorization header if there is one. For two known URLs it swaps in
 * a fixed URL that takes the configured base URL's scheme, host and port. After the response
 * arrives it reads a copy of the body text; on an expired token it clears the login, releases the
 * user and config state, closes activities and opens LoginActivity. The response is returned
 * either way.
 */
package com.talsanix.cfhk.net;

import android.content.Intent;
import android.text.TextUtils;

import com.talsanix.cfhk.activity.LoginActivity;
import com.talsanix.cfhk.base.App;
import com.talsanix.cfhk.base.AppApplicationContext;
import com.talsanix.cfhk.base.ClientUser;
import com.talsanix.cfhk.base.ConfigProvider;
import com.talsanix.cfhk.base.HttpServiceProviderKt;
import com.talsanix.cfhk.util.AuthUtil;
import com.talsanix.cfhk.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {


        //获取原始的originalRequest
        Request originalRequest = chain.request();
        //获取老的url
        HttpUrl oldUrl = originalRequest.url();
        //获取originalRequest的创建者builder
        Request.Builder builder = originalRequest.newBuilder();

        // The header is set only when the application instance exists and the stored value is
        // non-empty; header() replaces any Authorization the caller already set.
        if (App.INSTANCE != null) {
            String authorization = AuthUtil.INSTANCE.getAuthorization(App.INSTANCE);
            if (!TextUtils.isEmpty(authorization)) {
                builder.header("Authorization", authorization);
            }
        }

        HttpUrl.Builder newHttpUrlBuilder;
        HttpUrl newFullUrl;
        // The match is made against the whole URL, including the query string. Both special cases
        // replace the URL completely, so the caller's path and query are dropped and the fixed
        // URL's own query is used; scheme, host and port come from the configured base URL.
        HttpUrl base = HttpUrl.parse(HttpServiceProviderKt.getBaseUrl());
        // The checks run in order, so a URL with both markers takes the first branch; other URLs
        // are rebuilt from their own parts and stay unchanged.
        if (oldUrl.toString().contains("szacAndriod")) {
             newFullUrl = HttpUrl.parse("https://api.example/iCloud-rest/tenant/appliance/version/single?sign=szacAndriod");
            //重建新的HttpUrl
            newHttpUrlBuilder = newFullUrl.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
            ;
        } else if (oldUrl.toString().contains("projects/Aliyun/token")) {
             newFullUrl = HttpUrl.parse("https://api.example/iCloud-rest/projects/Aliyun/token");
            //重建新的HttpUrl
            newHttpUrlBuilder = newFullUrl.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
            ;
        } else {
            //重建新的HttpUrl
            newHttpUrlBuilder = oldUrl.newBuilder()
                    .scheme(oldUrl.scheme())
                    .host(oldUrl.host())
                    .port(oldUrl.port())
            ;
        }



        //重建新的请求
        Request newRequest = builder
                .url(newHttpUrlBuilder.build())
                .build();
        // This response object goes back to the caller unchanged; only a cloned copy of its body
        // buffer is read below.
        final Response response = chain.proceed(newRequest);

        //获取请求信息判断
        String responseString = getResponseString(response);
        // Logout runs before the response is returned, so the caller still receives the expired
        // response.
        if (isTokenExpired(responseString)) {
            Log.INSTANCE.e("app token is invalied ,then to login");
            //  令牌失效  清除token  然后跳转登录页
            AuthUtil.INSTANCE.clearLoginAuthorization(AppApplicationContext.appContext);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            ClientUser.INSTANCE.release();
            ConfigProvider.INSTANCE.release();
            App.INSTANCE.finishAllActivity();
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            AppApplicationContext.appContext.startActivity(new Intent(AppApplicationContext.appContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        }
        Log.INSTANCE.d("BaseUrlInterceptor" + responseString);
        Log.INSTANCE.d("BaseUrlInterceptor" + "code: " + response.code() + " msg: " + response.message() + "status: " + response.toString());

        //返回response
        return response;
    }

    private boolean isTokenExpired(String responseString) {
        // The body text must contain both 401 and the fixed message; response.code() is not
        // consulted.
        return responseString.contains("401") && responseString.contains("令牌失效,鉴权失败");
    }

    /**
     * 读取响应体文本，不消耗原始响应体。
     */
    private String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // 编码响应body 时
        if (bodyEncoded(response.headers())) {
            return "";
        } else {
            BufferedSource source = responseBody.source();
            try {
                // Loads the whole body into the source's buffer; a read failure is printed and
                // whatever was buffered is used.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Falls back to UTF-8 when Content-Type names no charset; an unsupported name
                    // is printed and UTF-8 is kept.
                    charset = contentType.charset(Charset.forName("UTF-8"));
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // A length of 0 gives an empty string, while an unknown length of -1 still reads the
            // body.
            if (contentLength != 0) {
                // Reading from a clone leaves the original buffer full, so whoever receives the
                // response can still consume the body.
                String jsonStr = buffer.clone().readString(charset);
                return jsonStr;
            }
        }
        return "";
    }

    /**
     * 响应体是否经过编码（非 identity）
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or identity, compared ignoring case, counts as unencoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
