/*
 * Routes an RxJava subscriber's events to two abstract callbacks: each onNext value goes to
 * onSuccess, errors go to handleError, and completion is ignored. getErrorMessage turns a
 * throwable into a short Chinese message for display.
 */
package app.ui;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseObserver<T> extends DisposableSubscriber<T> {
    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * @param e 错误对象
     */
    public abstract void handleError(Throwable e);

    /**
     * @param data 请求成功
     */
    public abstract void onSuccess(T data);

    /**
     * Types are tested in order and the first match wins. A RequestFailedException message carries
     * its getCode value, and any other throwable falls back to getMessage, which may be null.
     */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            //超时
            return "网络超时";
        } else if (e instanceof ConnectException) {
            //连接错误
            return "连接失败";
        } else if (e instanceof UnknownHostException) {
            //服务器地址错误
            return "未知服务器地址";
        } else if (e instanceof JsonParseException) {
            return "响应内容解析失败)";
        } else if (e instanceof RequestFailedException) {
            return "请求失败(" + ((RequestFailedException) e).getCode() + ")";
        } else {
            return e.getMessage();
        }
    }

}
