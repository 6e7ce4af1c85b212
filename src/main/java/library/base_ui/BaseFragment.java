/*
 * Base fragment that inflates its layout from getRootViewId, stores it as the content view and
 * then calls initUI. Subclasses may add Rx subscriptions to the disposables list. When the view is
 * destroyed, the fragment unregisters from the default Messenger and disposes every subscription
 * that is still live. It also offers a loading popup that is tied to the hosting activity.
 */
package library.base_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralralio.qingpu.smarttools.ui.dialog.pop.LoadingPop;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

import library.messenger.Messenger;
import library.utils.CheckUtils;

public abstract class BaseFragment extends Fragment {
    public static String Tag = "BaseFragment";

    private View contentView;
    LoadingPop dialog;

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public abstract int getRootViewId();

    public abstract void initUI();

    /**
     * 被挂起的rx请求
     */
    public CopyOnWriteArrayList<Disposable> disposables = new CopyOnWriteArrayList<>();

    public BaseFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getRootViewId(), container, false);
        // Runs after contentView is assigned, so subclasses can find their views through
        // getContentView inside initUI.
        initUI();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Messenger.getDefault().unregister(this);
        unsubscribe();
    }


    /**
     * Entries are disposed but not removed from the list; the isDisposed check lets a later call
     * skip them. The copy-on-write list iterates over a snapshot, so subscriptions added during
     * the loop do not throw.
     */
    public void unsubscribe() {
        if (CheckUtils.isNotNullOrEmpty(disposables)) {
            for (Disposable disposable : disposables) {

                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    public void showLoad(){

        // The popup needs the activity as its context, so nothing is shown while the fragment is
        // detached.
        if (getActivity()!=null){

            // Any earlier popup is dismissed before a new one replaces the field, so only one is
            // ever left for hideLoad to dismiss.
            if (dialog!=null){
                dialog.dismiss();
            }
            dialog=new LoadingPop(getActivity());
            dialog.show();
        }

    }

    /**
     * Only dismisses the most recent popup; if none was created, nothing happens.
     */
    public void hideLoad(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
