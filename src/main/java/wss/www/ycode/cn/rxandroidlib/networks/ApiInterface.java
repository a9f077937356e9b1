/*
 * Declares a Retrofit service in which each method describes one HTTP call and returns an RxJava 1
 * Observable that emits the converted response body. Relative paths resolve against the base URL
 * of the Retrofit instance, while full URLs in an annotation bypass it and go to other hosts or
 * ports. Account calls take the session token as an argument and send it in the X_MCV_TOKEN
 * header.
 */
package wss.www.ycode.cn.rxandroidlib.networks;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.bean.LiveData;
import wss.www.ycode.cn.rxandroidlib.bean.PayBean;
import wss.www.ycode.cn.rxandroidlib.bean.PayDataBack;
import wss.www.ycode.cn.rxandroidlib.bean.PhoneLogin;
import wss.www.ycode.cn.rxandroidlib.bean.PhoneLoginBackBean;
import wss.www.ycode.cn.rxandroidlib.bean.PutBean;
import wss.www.ycode.cn.rxandroidlib.bean.SMSLogin;
import wss.www.ycode.cn.rxandroidlib.bean.SelectBean;
import wss.www.ycode.cn.rxandroidlib.bean.WXCodeBean;
import wss.www.ycode.cn.rxandroidlib.bean.WXLogin;
import wss.www.ycode.cn.rxandroidlib.bean.WXLoginBean;

public interface ApiInterface {
    /**
     * Ends in a slash, as Retrofit requires of a base URL, so relative paths such as api/login are
     * appended after it.
     */
    public static final String HOST = "http://203.0.113.10/";

    /**
     * {num} is filled from the num argument, and because this URL is absolute the base URL is
     * ignored for this call.
     */
    @GET("http://api.icndb.com/jokes/random/{num}")
    Observable<String> getString(@Path("num") String num);

    /**
     * The credentials and device id travel as query parameters on the URL, not in the POST body.
     */
    @POST("WebCityCrisis/appLogin.do")
    Observable<LoginBean> login(@Query("username") String name, @Query("password") String password
            , @Query("deviceID") String id);

    @POST("api/login")
    Observable<WXLoginBean> wxLogin(@Body WXLogin wxLogin);

    /**
     * Same endpoint and response type as wxLogin; only the serialized body type differs.
     */
    @POST("api/login")
    Observable<WXLoginBean> smsLogin(@Body SMSLogin wxLogin);

    @GET("api/account")
    Observable<DefaultGitBean> getUserData(@Header("X_MCV_TOKEN") String token);

    @GET("api/account/feed")
    Observable<LiveData> getLiveData(@Header("X_MCV_TOKEN") String token);

    @Headers("Content-Type:application/json")
    @PUT("api/account")
    Observable<DefaultGitBean> postUserData(@Body PutBean bean, @Header("X_MCV_TOKEN") String token);

    @Multipart
    @POST("api/account/picture")
    Observable<DefaultGitBean> uploadImage(@Part MultipartBody.Part file, @Header("X_MCV_TOKEN") String token);

    /**
     * An absolute URL with its own port, so this call and the sms calls below skip the base URL.
     */
    @Headers("Content-Type:application/json")
    @POST("http://203.0.113.10:30001/api/wepay")
    Observable<PayDataBack> wxPay(@Body PayBean bean);

    @GET("api/moments")
    Observable<SelectBean> getSelectData(@Header("X_MCV_TOKEN") String token);

    @Headers("Content-Type:application/json")
    @PUT("api/account")
    Observable<DefaultGitBean> postDefault(@Body PutBean bean, @Header("X_MCV_TOKEN") String token);

    @POST("http://203.0.113.10:30001/api/sms/verify")
    Observable<PhoneLoginBackBean> phoneLogin(@Body PhoneLogin phone);

    @POST("http://203.0.113.10:30001/api/sms/send")
    Observable<PhoneLogin> getPhoneCode(@Body PhoneLogin phone);

    /**
     * Code exchange done as a GET, with all four values sent as query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXCodeBean> getOpenId(@Query("appid") String appId, @Query("secret") String secret,
                                     @Query("code") String code, @Query("grant_type") String grant_type);
}
