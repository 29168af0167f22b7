/*
 * Passes a result receiver across processes as a parcelable binder. writeToParcel creates a
 * LocalReceiver stub on the first write and writes its binder. The parcel constructor reads that
 * binder back as a ResultCallback. A LocalReceiver delivers each result through the handler as a
 * posted ResultRunnable, or calls onReceiveResult directly when there is no handler.
 */
package result;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator() {
        @Override
        public ResultReceiver createFromParcel(Parcel source) {
            return new ResultReceiver(source);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    /**
     * The only constructor shown sets local to false and handler to null.
     */
    final boolean local;
    final Handler handler;
    ResultCallback receiver;

    class LocalReceiver extends ResultCallback.Stub {
        LocalReceiver() {
        }

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                // With no handler, the result is delivered on the binder thread that called
                // onResult.
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }

    }

    ResultReceiver(Parcel in) {
        // An instance rebuilt from a parcel has no handler, and its receiver is a proxy or the
        // local stub returned by asInterface.
        handler = null;
        local = false;
        receiver = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Does nothing by default. Subclasses override it to handle results.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes create at most one LocalReceiver, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new LocalReceiver();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }
}
