/*
 * Gives screen fragments three helpers that accept null and log any exception through TrLog
 * instead of throwing. showDialog shows a ProgressDialog only when it is not already showing,
 * dismissDialog dismisses it only while it is showing, and disposeSubscription disposes a
 * Disposable only when it is not yet disposed.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import app.util2.TrLog;

import dialogs.ProgressDialog;

import io.reactivex.rxjava3.disposables.Disposable;

public class BaseFragment extends Fragment {

    public void dismissDialog(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            TrLog.logException(e);
        }
    }

    /**
     * EmojiTranslatorFragment passes its CompositeDisposable here, so everything added to it is
     * disposed in one call.
     */
    public void disposeSubscription(Disposable subscription) {
        try {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        } catch (Exception e) {
            TrLog.logException(e);
        }
    }

    public void showDialog(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            TrLog.logException(e);
        }
    }
}
