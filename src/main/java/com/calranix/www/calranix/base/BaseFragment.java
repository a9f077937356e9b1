/*
 * Base fragment with the same wait-dialog, Http and permission helpers as the activity base, built
 * around a cached root view. onCreateView inflates the layout, binds ButterKnife and calls
 * onInitView only on its first call, because rootView is kept across view recreation. EventBus
 * registration and onInitData run on every call. Http subscriptions run on the io scheduler,
 * deliver on the main thread and end with the fragment lifecycle. Permission requests use code 555
 * and run the stored callback once all are granted.
 */
package com.calranix.www.calranix.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calranix.www.calranix.R;
import com.trello.rxlifecycle.components.support.RxFragment;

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

public abstract class BaseFragment extends RxFragment {
    /**
     * LayoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void onInitView(View view);

    /**
     * 初始化初始数据
     */
    protected abstract void onInitData();

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Kept across onCreateView calls, so the view tree is built and bound only once per fragment
     * instance.
     */
    protected View rootView;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private boolean _isVisible;
    private ProgressDialog _waitDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mInflater = inflater;
        // The context comes from the inflater and is refreshed each time the view is created.
        this.mContext = inflater.getContext();
        _isVisible = true;
        if (rootView == null) {
            rootView = inflateView(getLayoutId());
            ButterKnife.bind(this, rootView);
            onInitView(rootView);
        }
        // Registered each time the view is created, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        //初始化数据
        onInitData();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected View inflateView(int resId) {
        // With a null parent, the root element's layout_ attributes from the XML are not applied.
        return mInflater.inflate(resId, null);
    }

    //--------------------------------------RxJava请求-------------------------
    public <T> void Http(Observable req, final Subscriber<T> subscriber) {
        // Work runs on the io scheduler and callbacks on the main thread. bindToLifecycle ends the
        // subscription at the fragment lifecycle event opposite to the one where it was made.
        req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls Http, so the dialog is shown from
                        // the caller's thread.
                        super.onStart();
                        showWaitDialog();
                        subscriber.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Hiding comes before forwarding, so the caller's handlers see the dialog
                        // already gone.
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
     * Errors only hide the dialog and are not passed to the caller; completion also just hides it.
     */
    public <T> void Http(Observable req, final Action1<T> onNext) {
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

    /**
     * 显示等待框
     *
     * @param resid : 文字资源id
     * @return ProgressDialog
     */
    public ProgressDialog showWaitDialog(int resid) {
        // Fragment.getString needs the fragment to be attached to an activity.
        return showWaitDialog(getString(resid));
    }

    /**
     * 显示等待框
     *
     * @param message : 提示文字
     * @return ProgressDialog
     */
    public ProgressDialog showWaitDialog(String message) {
        // _isVisible is set in onCreateView. Before that, no dialog is made and null is returned.
        if (_isVisible) {
            if (_waitDialog == null) {
                // Built with the context captured in onCreateView.
                _waitDialog = DialogHelp.getWaitDialog(mContext, message);
            }
            if (_waitDialog != null) {
                // Set on every call, because a reused dialog keeps the text of the previous
                // request.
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
        // The field is cleared after dismiss, so the next show builds a new dialog. The first
        // overlapping request to finish hides it for all of them.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //--------------------------------------------权限申请------------------------------

    MyCallBack persionCallbacks;

    public void perssionCheckAndDo(MyCallBack callback, String... persion) {
        // Below Android M, permissions are granted at install time, so the callback runs
        // immediately. Otherwise, only the permissions not yet held are requested, and with none
        // missing the callback runs at once.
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
                // Must match the 555 case in onRequestPermissionsResult.
                getPerssion(strs, 555, callback);
            }
        } else {
            callback.callback();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 555:
                // An empty results array means the request was cancelled.
                // A denial or cancellation shows a toast and skips the callback.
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
        // getContext() is null while the fragment is detached.
        if (ContextCompat.checkSelfPermission(getContext(), persion) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void getPerssion(String persion[], int requestCode, MyCallBack callback) {
        // Fragment.requestPermissions delivers the result to this fragment's
        // onRequestPermissionsResult. The stored callback is set just after, and a later request
        // replaces it.
        requestPermissions(persion, requestCode);
        persionCallbacks = callback;
    }

    private boolean isAllGranted(int[] a) {
        // An empty array returns true, hence the extra length check in the caller.
        for (int i : a) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
