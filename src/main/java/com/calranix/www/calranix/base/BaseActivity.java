/*
 * Base activity for the app's screens. onCreate applies the theme and translucent status bar, sets
 * the layout, binds views with ButterKnife and registers with EventBus, then calls onInitView and
 * onInitData in that order, so both hooks can use bound views. The Http helpers run an Observable
 * on the io scheduler, deliver results on the main thread, tie the subscription to the activity
 * lifecycle and show one shared wait dialog while it runs. perssionCheckAndDo runs a callback at
 * once when the permissions are held; otherwise it requests the missing ones with code 555, and
 * onRequestPermissionsResult runs the stored callback once all are granted.
 */
package com.calranix.www.calranix.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calranix.www.calranix.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import wss.www.ycode.cn.rxandroidlib.utils.DialogHelp;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * LayoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void onInitView();

    /**
     * 初始化初始数据
     */
    protected abstract void onInitData();

    /**
     * Simple name of the runtime subclass, so a subclass named LoginActivity gets "LoginActivity".
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Set to this in onCreate so subclasses and anonymous inner classes can use the activity as a
     * context.
     */
    protected BaseActivity mContext;
    protected LayoutInflater mInflater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppBaseTheme_Light);
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older versions keep an opaque status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        this.mContext = this;
        _isVisible = true;
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //初始化布局
        if (getLayoutId() != 0) {
            // A layout id of 0 skips setContentView, but ButterKnife.bind and both init hooks
            // still run.
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mInflater = getLayoutInflater();
        //初始化控件
        onInitView();
        //初始化数据
        onInitData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //--------------------------------------RxJava请求-------------------------
    public <T> void Http(Observable req, final Subscriber<T> subscriber) {
        // Work runs on the io scheduler and callbacks on the main thread, so the caller's
        // subscriber may touch views. bindToLifecycle ends the subscription at the lifecycle event
        // opposite to the one where it was made.
        req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls Http, not on the main-thread
                        // scheduler, so the wait dialog is shown from the caller's thread.
                        super.onStart();
                        showWaitDialog();
                        subscriber.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is hidden before forwarding, on completion and on error
                        // alike, so the caller's handlers run with it already gone.
                        hideWaitDialog();
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitDialog();
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(T o) {
                        subscriber.onNext(o);
                    }
                });
    }

    /**
     * Variant for callers that need only the items: completion and errors just hide the wait
     * dialog and are not passed on.
     */
    protected <T> void Http(Observable req, final Action1<T> onNext) {
        req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onStart() {
                        showWaitDialog();
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        hideWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onNext(T o) {
                        onNext.call(o);
                    }
                });
    }

    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    public void ToastStringShort(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void ToastStringLong(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }


    /**
     * 显示等待框
     *
     * @param resid : 文字资源id
     * @return ProgressDialog
     */
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * 显示等待框
     *
     * @param message : 提示文字
     * @return ProgressDialog
     */
    public ProgressDialog showWaitDialog(String message) {
        // _isVisible becomes true in onCreate. While it is false, no dialog is made and null is
        // returned, so callers must allow a null result.
        if (_isVisible) {
            // One dialog is reused across overlapping requests. Its message is set again on every
            // call, because a reused dialog keeps its old text.
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    /**
     * 隐藏等待框
     */
    public void hideWaitDialog() {
        // Clearing the field after dismiss makes the next showWaitDialog build a new dialog. With
        // overlapping requests, the first one to finish hides the dialog for all of them.
        if (_isVisible && _waitDialog != null) {
            // If dismiss throws, the stack trace is printed and the field stays set.
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean _isVisible;
    private ProgressDialog _waitDialog;


    //--------------------------------------------权限申请----------------------
    MyCallBack persionCallbacks;

    /**
     * Runtime permission checks exist from Android M on; below it, permissions are granted at
     * install time and the callback runs at once. On M and later, held permissions are filtered
     * out. For example, if both requested permissions are held, the list is empty and the callback
     * runs right away; otherwise only the missing ones are requested.
     */
    public void perssionCheckAndDo(MyCallBack callback, String... persion) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perssionNeedLists = new ArrayList<>();
            for (String item : persion) {
                if (!isPerssion(item)) {
                    perssionNeedLists.add(item);
                }
            }
            if (perssionNeedLists.size() == 0) {
                callback.callback();
            } else {
                String[] strs = new String[perssionNeedLists.size()];
                for (int i = 0; i < perssionNeedLists.size(); i++) {
                    strs[i] = perssionNeedLists.get(i);
                }
                // Request code 555 must match the case handled in onRequestPermissionsResult.
                getPerssion(strs, 555, callback);
            }
        } else {
            callback.callback();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes pass through the switch untouched, so subclasses can handle them by
        // overriding this method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 555:
                // An empty results array means the request was cancelled.
                // On any denial or cancellation only a toast shows and the callback does not run.
                if (grantResults.length > 0 && isAllGranted(grantResults)) {
                    if (persionCallbacks != null)
                        persionCallbacks.callback();
                } else {
                    ToastUtil.showShort(mContext, "缺少相应的权限");
                }
                break;
        }
    }

    private boolean isPerssion(String persion) {
        if (ContextCompat.checkSelfPermission(mContext, persion) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void getPerssion(String persion[], int requestCode, MyCallBack callback) {
        requestPermissions(persion, requestCode);
        // The result arrives asynchronously, after this assignment. The single field means a newer
        // request replaces a callback that is still waiting.
        persionCallbacks = callback;
    }

    private boolean isAllGranted(int[] a) {
        // An empty array returns true, which is why the caller also checks the array length.
        for (int i : a) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
