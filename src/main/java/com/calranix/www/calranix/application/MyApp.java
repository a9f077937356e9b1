/*
 * Holds app-wide session and profile values, persisting each one to the private "myapp"
 * SharedPreferences file. Each setter writes its value with a synchronous commit and caches it in
 * a field; the getters shown read the file again and overwrite the field, returning an empty
 * string for a missing key. Tokens live in two separate files, "token" and "bs_token". onCreate
 * stores the instance statically and registers it with AppApplication, so getInstance works only
 * after the application has been created.
 */
package com.calranix.www.calranix.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import wss.www.ycode.cn.rxandroidlib.nodes.AppApplication;

public class MyApp extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApp sApplication;

    private String access_token;
    private int newsversion;

    private String  WXcode;

    /**
     * getWxcode reads this back from the same "WXcode" key.
     */
    public void setWXcode(String WXcode) {
        this.setSharedPreferences("WXcode", WXcode);
        this.WXcode = WXcode;
    }

    public void setFsupplierid(String fsupplierid) {
        this.setSharedPreferences("fsupplierid", fsupplierid);
        this.fsupplierid = fsupplierid;
    }

    private String fsupplierid;

    private boolean isadmin;

    private String openid;

    public void setSfaddress(String faddress) {
        this.setSharedPreferences("faddress", faddress);
        this.faddress = faddress;
    }

    private String faddress;

    private String tuijianma;

    public void setSfsupplierName(String fsupplierName) {
        this.setSharedPreferences("fsupplierName", fsupplierName);
        this.fsupplierName = fsupplierName;
    }

    private String fsupplierName;

    public void setSfrealName(String frealName) {
        this.setSharedPreferences("frealName", frealName);
        this.frealName = frealName;
    }

    private String frealName;

    public void setSflogo(String flogo) {
        this.setSharedPreferences("flogo", flogo);
        this.flogo = flogo;
    }

    private String flogo;
    private Boolean isuser;
    private Boolean isseller;

    private String refresh_token;
    private String fid;
    private String fusername;
    private String phonenum;

    public void setFsex(String fsex) {
        this.setSharedPreferences("fsex", fsex);
        this.fsex = fsex;
    }

    private String fsex;
    private String fheadImg;

    private String token;

    public void setFid(String fid) {
        this.setSharedPreferences("fid", fid);
        this.fid = fid;
    }

    public void setFusername(String fusername) {
        this.setSharedPreferences("fusername", fusername);
        this.fusername = fusername;
    }

    public void setPhonenum(String phonenum) {
        this.setSharedPreferences("phonenum", phonenum);
        this.phonenum = phonenum;
    }

    public void setFheadImg(String fheadImg) {
        this.setSharedPreferences("fheadImg", fheadImg);
        this.fheadImg = fheadImg;
    }




    /**
     * Stored under the key "Access_token", which getAccess_token reads back; a new getter must use
     * the exact same literal, since key case differs from the field name.
     */
    public void setAccess_token(String mAccess_token) {
        this.setSharedPreferences("Access_token", mAccess_token);
        this.access_token = mAccess_token;
    }
    public String getRefresh_token() {
        refresh_token= this. getmyappSharedPreferences("refresh_token");
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.setSharedPreferences("refresh_token", refresh_token);
        this.refresh_token = refresh_token;
    }
    /**
     * commit writes to disk before returning, so it blocks the calling thread for each value set.
     */
    private void setSharedPreferences(String key,String s) {
        SharedPreferences SharedPreferencesinfo  = MyApp.this.getSharedPreferences("myapp",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=  SharedPreferencesinfo.edit();
        editor.putString(key,s);
        editor.commit();

    }


    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        AppApplication.setAppLication(sApplication);
    }

    /**
     * Overwrites each stored profile key with the fixed string literal shown, then stores isuser
     * as true and isseller as false.
     */
    public void setinitial(){

        setWXcode("Logincode");

        setAccess_token("access_token");
        setRefresh_token("refresh_token");
        setOpenid("openid");

        setFid("fid");
        setFsupplierid("fsupplierid");
        setFusername("fusername");
        setPhonenum("fphone");
        setFsex("fsex");
        setFheadImg("fheadImg");

        setSfaddress("faddress");
        setSfsupplierName("fsupplierName");
        setSfrealName("frealName");
        setSflogo("flogo");

        setisuser(true);
        setiseller(false);

    }



    public static MyApp getInstance() {
        return sApplication;
    }

    public String getWxcode() {
        WXcode= this.getmyappSharedPreferences("WXcode");
        return WXcode;

    }

    /**
     * Writes to the "token" file under the caller's key, but getToken reads only the key "token",
     * so a value saved under any other key is not returned there.
     */
    public void setToken(String key,String token) {
        SharedPreferences SharedPreferencesinfo  = MyApp.this.getSharedPreferences("token",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=  SharedPreferencesinfo.edit();
        editor.putString(key,token);
        editor.commit();

    }

    public String getToken() {
        return MyApp.this.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token","");
    }

    public void setBSToken(String key,String token) {
        SharedPreferences SharedPreferencesinfo  = MyApp.this.getSharedPreferences("bs_token",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=  SharedPreferencesinfo.edit();
        editor.putString(key,token);
        editor.commit();

    }
    /**
     * Same rule for the "bs_token" file: only a value stored under the key "bs_token" is read
     * back; otherwise the result is "".
     */
    public String getBSToken() {
        return MyApp.this.getSharedPreferences("bs_token", Context.MODE_PRIVATE).getString("bs_token","");
    }


    /**
     * Shared read path for the string fields; a missing key yields "" rather than null.
     */
    private String getmyappSharedPreferences(String s) {
        return  MyApp.this.getSharedPreferences("myapp",Context.MODE_PRIVATE).getString(s, "");
    }
    public String getAccess_token() {
        access_token= this.getmyappSharedPreferences("Access_token");
        return access_token;
    }
    public String getOpenid() {
        openid=this.getmyappSharedPreferences("openid");
        return openid;
    }
    public void setOpenid(String openid) {
        this.setSharedPreferences("openid", openid);
        this.openid = openid;
    }
    public String getFusername() {
        fusername= this.getmyappSharedPreferences("fusername");
        return fusername;

    }
    public Boolean getIsuser() {
        // Defaults to true when isuser has never been written.
        isuser=MyApp.this.getSharedPreferences("myapp",Context.MODE_PRIVATE).getBoolean("isuser", true);
        return isuser;
    }

    public void setisuser(boolean isuser) {
        SharedPreferences  SharedPreferencesinfo=MyApp.this.getSharedPreferences("myapp",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= SharedPreferencesinfo.edit();
        editor.putBoolean("isuser",isuser);
        editor.commit();
        this.isuser = isuser;
    }
    public void setiseller(boolean isseller) {
        SharedPreferences  SharedPreferencesinfo=MyApp.this.getSharedPreferences("myapp",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= SharedPreferencesinfo.edit();
        editor.putBoolean("isseller",isseller);
        editor.commit();
        this.isseller = isseller;
    }


    /**
     * Stored as an int under "newsversion", unlike the string fields, which use putString.
     */
    public void setnewsversion(int newsversion) {
        SharedPreferences  SharedPreferencesinfo=MyApp.this.getSharedPreferences("myapp",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= SharedPreferencesinfo.edit();
        editor.putInt("newsversion",newsversion);
        editor.commit();
        this.newsversion = newsversion;
    }
}
