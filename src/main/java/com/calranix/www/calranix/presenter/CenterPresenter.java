/*
 * Saves the profile edits made on the center screen. updataPhone takes one of two paths. When the
 * view supplies a cropped photo path, it re-encodes that file as JPEG in place and uploads it with
 * xUtils as a multipart POST. It then posts a PutBean built from the upload response. Otherwise it
 * fetches the current user data with the token and posts a PutBean built from that. In both paths
 * the PutBean takes the phone number and time fields from the view, and each error callback shows
 * a toast, dismisses the dialog and finishes the activity.
 */
package com.calranix.www.calranix.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.calranix.www.calranix.application.MyApp;
import com.calranix.www.calranix.base.BasePresenter;
import com.calranix.www.calranix.view.CenterView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.bean.PutBean;

public class CenterPresenter extends BasePresenter {
    private CenterView centerView;
    private OkHttpClient client ;
    public CenterPresenter(CenterView centerView) {
        this.centerView = centerView;
        // The client times out after 10 seconds on connect and again on read.
        client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
    }

    public void updataPhone(){
         // The empty-string test cannot throw on null, and a null path then fails the second test.
         // Both null and "" send the flow to the fetch branch below.
         if(!"".equals(centerView.getCenterPhotoPath())&&centerView.getCenterPhotoPath()!=null) {
             String pathH = centerView.getCenterPhotoPath();
             //加载剪裁后的图片
             String path = pathH.substring(7,pathH.length());
             // path is the view's path without its first seven characters. A path shorter than
             // seven characters makes substring throw before this line.
             Bitmap bitmap = BitmapFactory.decodeFile(path);

             //bitmap转换为file
             try {
                 // An undecodable file jumps to the catch, which only prints the trace, so the
                 // upload below still sends the file unchanged.
                 if (bitmap == null) throw new IOException("cannot decode " + path);
                 // The re-encoded image overwrites the same file that is uploaded next.
                 File f = new File(path);
                 BufferedOutputStream bos = new BufferedOutputStream(
                         new FileOutputStream(f));
                 // Quality 65 on the 0–100 scale trades image detail for a smaller upload.
                 bitmap.compress(Bitmap.CompressFormat.JPEG, 65,
                         bos);
                 bos.flush();
                 bos.close();

             } catch (IOException e) {
                 e.printStackTrace();
             }

             HttpUtils http = new HttpUtils();
             RequestParams params = new RequestParams();
             // The token travels as the X_MCV_TOKEN header and the image as the multipart field
             // "picture".
             params.addHeader("X_MCV_TOKEN", MyApp.getInstance().getToken());
             params.addBodyParameter("picture", new File(path));

             HttpRequest.HttpMethod httpMethod =HttpRequest.HttpMethod.POST;
             String url = "http://203.0.113.10/api/account/picture";

             // send is asynchronous; the server reply or failure comes back through the callbacks
             // below.
             http.send(httpMethod, url, params, new RequestCallBack<String>() {

                 //上传成功
                 @Override
                 public void onSuccess(ResponseInfo<String> responseInfo) {
                     Log.e("===","onResponse---"+responseInfo.result.toString());
                     Gson gson = new Gson();
                     // The upload reply is parsed as a full user record, and a null result skips
                     // the profile resubmission.
                     DefaultGitBean defaultGitBean= gson.fromJson(responseInfo.result.toString(),DefaultGitBean.class);
                     if(defaultGitBean.getResult()!=null) {
                         // Server values fill every slot except the third and fifth, which come
                         // from the view's phone number and time fields. The default bet and gift
                         // ids are copied from the server record unchanged.
                         PutBean putBean = new PutBean(defaultGitBean.getResult().getId(),
                                 defaultGitBean.getResult().getEmail() ,
                                 centerView.getCenterPhoneNum(),
                                 defaultGitBean.getResult().getAvatar(),
                                 centerView.getCenterTimeData(),
                                 defaultGitBean.getResult().getRegistration_complete(),
                                 defaultGitBean.getResult().getFavorites_count(),
                                 defaultGitBean.getResult().getWealth(),
                                 defaultGitBean.getResult().getDefault_bet().getId(),
                                 defaultGitBean.getResult().getDefault_gift().getId(),
                                 defaultGitBean.getResult().getBs_token());
                         Log.i("===", "putBean--" + putBean);
                         centerView.Http(api.postDefault(putBean, MyApp.getInstance().getToken()),
                                 new Subscriber<DefaultGitBean>() {
                                     @Override
                                     public void onCompleted() {

                                     }

                                     @Override
                                     public void onError(Throwable e) {
                                         Log.i("===", "onError--提交数据" + e.toString());
                                         centerView.ToastF();
                                         centerView.dismissDialog();
                                         centerView.finidhCenterActivity();
                                     }

                                     @Override
                                     public void onNext(DefaultGitBean userData) {
                                         Log.i("===", "onNext--编辑个人资料" + userData.toString());
                                         centerView.dismissDialog();
                                         centerView.finidhCenterActivity();
                                     }
                                 });
                     }
                        // This runs whether or not the result was null, so the activity is
                        // finished without waiting for the nested post. The nested callbacks then
                        // finish it again.
                        centerView.finidhCenterActivity();
                 }

                 //上传失败
                 @Override
                 public void onFailure(HttpException e, String s) {
                     // A failed upload sends no profile data.
                     centerView.ToastI();
                     centerView.dismissDialog();
                     centerView.finidhCenterActivity();
                     Log.e("===","onFailure---"+s);
                 }
             });



         }else {
         // Without a photo the current record is fetched first, so the post carries the server's
         // avatar and other fields.
         centerView.Http(api.getUserData(MyApp.getInstance().getToken()), new Subscriber<DefaultGitBean>() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {
                 Log.i("===", "onError--获取数据" + e.toString());
                 centerView.ToastF();
                 centerView.dismissDialog();
                 centerView.finidhCenterActivity();
             }

             @Override
             public void onNext(DefaultGitBean userData) {
                 // A null result ends the flow silently: the dialog is not dismissed and the
                 // activity is not finished.
                 if(userData.getResult()!=null) {
                     // The argument order matches the PutBean built in the upload branch.
                     PutBean putBean = new PutBean(userData.getResult().getId(),
                             userData.getResult().getEmail() ,
                             centerView.getCenterPhoneNum(),
                             userData.getResult().getAvatar(),
                             centerView.getCenterTimeData(),
                             userData.getResult().getRegistration_complete(),
                             userData.getResult().getFavorites_count(),
                             userData.getResult().getWealth(),
                             userData.getResult().getDefault_bet().getId(),
                             userData.getResult().getDefault_gift().getId(),
                             userData.getResult().getBs_token());
                     Log.i("===", "putBean--" + putBean);
                     centerView.Http(api.postDefault(putBean, MyApp.getInstance().getToken()),
                             new Subscriber<DefaultGitBean>() {
                                 @Override
                                 public void onCompleted() {

                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     Log.i("===", "onError--提交数据" + e.toString());
                                     centerView.ToastF();
                                     centerView.dismissDialog();
                                     centerView.finidhCenterActivity();
                                 }

                                 @Override
                                 public void onNext(DefaultGitBean userData) {
                                     Log.i("===", "onNext--编辑个人资料" + userData.toString());
                                     centerView.dismissDialog();
                                     centerView.finidhCenterActivity();
                                 }
                             });
                 }

             }
         });
     }
    }

    @Override
    public void start() {

    }
}
