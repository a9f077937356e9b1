// Stand-in for the WeChat SDK's WXAPIFactory (sign-in and pay, not rebuilt): the IWXAPI it makes logs each
// call with Log.i("WXAPI", ...) and nothing more; no sign-in or payment ever completes.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.lang.reflect.Field;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                Log.i("WXAPI", "registerApp " + appId);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String name = req.getClass().getName();
                StringBuilder line = new StringBuilder("sendReq ")
                        .append(name.substring(name.lastIndexOf('.') + 1).replace('$', '.'));
                for (Field f : req.getClass().getFields()) {
                    try {
                        line.append(' ').append(f.getName()).append('=').append(f.get(req));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
                Log.i("WXAPI", line.toString());
                return true;
            }
        };
    }
}
